/*
 * Loads a store's goods list for the fragment view from a query map supplied by the caller, and
 * reloads it when the page changes. The constructor shows a loading dialog and sends the first
 * request at once. Each callback stores its list in mData or its text in mMessage and posts a code
 * to handler, and result() hands mData to the view. afterResponse() keeps the base behavior and
 * also closes the view's dialog.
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
import dalneria.gingkgoschool.ui.fragment.view_impl.ISchoolShopMainGoodsFragmentView;

public class SchoolShopGoodsPresenter extends BasePresent{
    ISchoolShopMainGoodsFragmentView mView;
    ISchoolShopGoodsClassityDetails mModel = new SchoolShopGoodsClassityDetailsModel();
    List<SchoolShopGoodsBean> mData;
    /**
     * Held by reference, not copied, so setPage writes the page number into the same map the
     * caller passed in.
     */
    private Map<String,String> mPrames;
    public SchoolShopGoodsPresenter(ISchoolShopMainGoodsFragmentView view,Map<String,String> map) {
        super(view);
        mView = view;
        mPrames = map;

        mView.showLoadDialog("正在加载..");
        getClassityDetailsList();
    }

    @Override
    void result(Message msg) {
        mView.getSchoolShopList(mData);
    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: " + mMessage);
    }
    /**
     * Sets "page" to the decimal text of page, so 3 becomes "3", then requests again with every
     * other parameter unchanged.
     */
    public void setPage(int page){
        mPrames.put("page",page+"");
        getClassityDetailsList();
    }

    public void getClassityDetailsList(){
        mModel.getSchoolShopGoodsClassityDetails(UrlConstants.STOREPROTYPE_URL, mPrames, new HttpBack<List<SchoolShopGoodsBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<SchoolShopGoodsBean> response) {
                // A null list leaves mData as it was and posts no code.
                if (response != null){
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

    @Override
    public void afterResponse() {
        super.afterResponse();
        mView.cancel();
    }
}
