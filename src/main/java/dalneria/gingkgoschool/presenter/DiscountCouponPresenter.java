/*
 * Fetches discount coupons page by page from one endpoint and hands each page to the view. All
 * request state lives in the shared parameter map, with the page size fixed at 8; getUSABLED,
 * getDISABLED and setPage each change entries before calling getDiscountCouponList. A non-null
 * response replaces mData and posts RESULT_OK, and result gives the view the latest stored list.
 * afterResponse cancels the view.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.DiscountBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.DiscountCouponModel;
import dalneria.gingkgoschool.model.impl.IDiscountCoupon;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IDiscountCouponView;

/**
 * Loads coupons page by page. Every request reuses one parameter map, so the type set earlier
 * carries over to later page calls.
 */
public class DiscountCouponPresenter extends BasePresent {
    IDiscountCouponView mView;
    IDiscountCoupon mModel;
    List<DiscountBean> mData;
    Map<String,String> mPrams;
    private final String USABLED = "usabled";
    private final String DISABLED = "disabled";
    public DiscountCouponPresenter(IDiscountCouponView view){
        super(view);
        this.mView = view;
        mModel = new DiscountCouponModel();
        mPrams = new HashMap<>();
        // These are only starting values: the constructor's getUSABLED call sets the type and sets
        // page to 1 again before the first request goes out.
        mPrams.put("page","1");
        mPrams.put("page_num","8");

        getUSABLED();
    }

    @Override
    void result(Message msg) {
        mView.getDiscountCoupon(mData);
    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: "+mMessage );
    }

    @Override
    public void afterResponse() {
        mView.cancel();
    }

    public void setPage(int page) {
        // The page is stored as text. For example, setPage(3) puts "3", and the request goes out
        // with whichever type was chosen last.
        mPrams.put("page",page+"");
        getDiscountCouponList();
    }
    public void getUSABLED(){
        mPrams.put("type",USABLED);
        mPrams.put("page","1");
        getDiscountCouponList();
    }
    /**
     * Switching type starts again from page 1.
     */
    public void getDISABLED(){
        mPrams.put("type",DISABLED);
        mPrams.put("page","1");
        getDiscountCouponList();
    }

    private void getDiscountCouponList() {
        mView.showLoadDialog("正在加载..");
        mModel.getDiscountCouponList(UrlConstants.COUPONLIST_URL, mPrams, new HttpBack<List<DiscountBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<DiscountBean> response) {
                // A null list keeps the previous mData and posts nothing, so the view keeps
                // showing the last page.
                if(response!=null){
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
