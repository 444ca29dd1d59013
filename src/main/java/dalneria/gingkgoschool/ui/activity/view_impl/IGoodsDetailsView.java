/*
 * Goods details view contract whose callbacks each deliver one part of the page: model and color
 * lists, a cart count string, a name with info lines, a price and a string named sl, evaluations,
 * and content text.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.GoodsEvaluateBean;
import dalneria.gingkgoschool.bean.GoodsProductBean;

public interface IGoodsDetailsView extends IBaseView{
    void getGoodsDetailsModels(List<GoodsProductBean> models);
    void getGoodsDetailsColors(List<String> colors);
    void getCarNum(String carNum);
    void getGoodsDetails(String name, List<String> infos, String price, String sl);
    void getGoodsEvaluate(List<GoodsEvaluateBean> datas);
    void getGoodsDetailsContent(String con);
}
