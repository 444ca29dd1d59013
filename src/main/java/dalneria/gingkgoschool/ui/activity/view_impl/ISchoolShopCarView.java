/*
 * School shop cart view contract. The cart list arrives with a float total price and an int named
 * startChecks, and separate callbacks report models, a change and a quantity change.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.SchoolShopCarGoodsBean;
import dalneria.gingkgoschool.bean.SchoolShopGoodsModelBean;

public interface ISchoolShopCarView extends IBaseView{
    void getShopCarList(List<SchoolShopCarGoodsBean> list,float allTotalPrice,int startChecks);

    void getGoodsDetailsModels(List<SchoolShopGoodsModelBean> models);

    void changeSuccessful();

    void changeNumSuccessful();
}
