/*
 * Loads a page of goods for one category with the caller's parameter map. The constructor shows a
 * loading dialog and starts the first request. setPage writes the page into that same map and
 * requests again, and a non-null list goes to mData and then to the view through result().
 * afterResponse runs the base class step first and then the view's cancal.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolShopGoodsBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.SchoolShopGoodsClassityDetailsModel;
import dalneria.gingkgoschool.model.impl.ISchoolShopGoodsClassityDetails;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.ISchoolShopGoodsClassityDetailsView;

public class SchoolShopGoodsClassityDetailsPresenter extends BasePresent {
    ISchoolShopGoodsClassityDetailsView mView;
    ISchoolShopGoodsClassityDetails mModel = new SchoolShopGoodsClassityDetailsModel();
    List<SchoolShopGoodsBean> mData;
    private Map<String, String> mPrames;

    public SchoolShopGoodsClassityDetailsPresenter(ISchoolShopGoodsClassityDetailsView view, Map<String, String> map) {
        super(view);
        mView = view;
        // The map is not copied, so setPage changes the caller's own map.
        this.mPrames = map;
        mView.showLoadDialog("正在加载..");
        getClassityDetailsList();
    }

    @Override
    void result(Message msg) {
        mView.getClassityDetails(mData);
    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: " + mMessage);

    }

    @Override
    public void afterResponse() {
        super.afterResponse();
        mView.cancal();
    }

    /**
     * Unlike the constructor, this shows no loading dialog; setPage(2) stores "2" under page and
     * reloads.
     */
    public void setPage(int page) {
        mPrames.put("page", page + "");
        getClassityDetailsList();
    }

    public void getClassityDetailsList() {
        mModel.getSchoolShopGoodsClassityDetails(UrlConstants.PRODUCTCLASSDETAILS_URL, mPrames, new HttpBack<List<SchoolShopGoodsBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<SchoolShopGoodsBean> response) {
                if (response != null) {
                    mData = response;
                    handler.sendEmptyMessage(RESULT_OK);
                }
            }

            @Override
            public void onMessage(String massage) {
                mMessage = massage;
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }
}
