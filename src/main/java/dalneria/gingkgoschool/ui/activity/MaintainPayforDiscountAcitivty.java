/*
 * Shows two coupon lists, filled from the mUseList and mUnUseList held by AppConstants, and hands
 * the coupon picked in the first list back to the screen that opened it. initView relies on
 * initData having run first, since it reads both lists and both adapters set there. Only the first
 * adapter is put in selection mode. Whatever bean it holds as curBean when the user leaves is
 * packed into the result intent under the three DISCOUNT_ keys. The user can leave through the
 * title's finish action or the back key.
 */
package dalneria.gingkgoschool.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.DiscountBean;
import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.ui.adapter.PayforDiscountAdapter;
import dalneria.gingkgoschool.ui.view.CommonTitleView;
import dalneria.gingkgoschool.ui.view.MyListView;

public class MaintainPayforDiscountAcitivty extends AppCompatBaseActivity {

    @Bind(R.id.title)
    CommonTitleView title;
    @Bind(R.id.list_use)
    MyListView listUse;
    @Bind(R.id.list_unuse)
    MyListView listUnuse;
    @Bind(R.id.rl_empty)
    View rl_empty;

    private String TAG = "MaintainPayforDiscountAcitivty";

    private List<DiscountBean> mUseList;
    private List<DiscountBean> mUnUseList;

    private PayforDiscountAdapter mUseAdapter;
    private PayforDiscountAdapter mUnUseAdapter;

    public static final String DISCOUNT_ID = "Discount_id";
    public static final String DISCOUNT_MSG = "Discount_msg";
    public static final String DISCOUNT_MONEY = "Discount_money";

    /**
     * Opens the screen for a result. The caller receives it in onActivityResult under requestCode,
     * and both exits below set RESULT_OK.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, MaintainPayforDiscountAcitivty.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int contentView() {
        return R.layout.activity_maintain_payfor_discount;
    }

    @Override
    public void initData() {
        // The lists are shared by reference with the AppConstants singleton, so they must be
        // filled before this screen opens; a null list would fail at the size check in initView.
        mUseList = AppConstants.getInctance().mUseList;
        mUnUseList = AppConstants.getInctance().mUnUseList;

        mUseAdapter = new PayforDiscountAdapter(this, mUseList, R.layout.item_discount_coupon, "1");
        // The exit handlers read curBean from this adapter only, so a returned coupon always comes
        // from the first list.
        mUseAdapter.setSelecotrDiscount(true);

        mUnUseAdapter = new PayforDiscountAdapter(this, mUnUseList, R.layout.item_discount_coupon, "2");
    }

    @Override
    public void initView() {
        // The empty placeholder shows only when both lists have no items; one non-empty list is
        // enough to hide it. The adapters are attached either way.
        if (mUseList.size() == 0 && mUnUseList.size() == 0) {
            rl_empty.setVisibility(View.VISIBLE);
        } else {
            rl_empty.setVisibility(View.GONE);
        }
        listUse.setAdapter(mUseAdapter);
        listUnuse.setAdapter(mUnUseAdapter);

        title.setOnFinishClickListener(new CommonTitleView.OnFinishClickListener() {
            @Override
            public void finish() {
                Intent intent = new Intent();
                // With nothing picked, the intent carries no extras but the result is still
                // RESULT_OK, so the caller has to check for DISCOUNT_ID before reading it.
                if(mUseAdapter.curBean != null) {
                    intent.putExtra(DISCOUNT_ID, mUseAdapter.curBean.getCoupon_id());
                    intent.putExtra(DISCOUNT_MSG, mUseAdapter.curBean.getT_title());
                    intent.putExtra(DISCOUNT_MONEY, mUseAdapter.curBean.getPrice());
                }
                setResult(RESULT_OK, intent);
                MaintainPayforDiscountAcitivty.this.finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the default handling, the request code and grant results are also passed on to the
        // title view.
        title.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // The back press is consumed here and ends the screen with the same result as the title's
        // finish action. Only ACTION_DOWN of the back key is caught; every other key goes to the
        // default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            flag = true;

            Intent intent = new Intent();
            if(mUseAdapter.curBean != null) {
                intent.putExtra(DISCOUNT_ID, mUseAdapter.curBean.getCoupon_id());
                intent.putExtra(DISCOUNT_MSG, mUseAdapter.curBean.getT_title());
                intent.putExtra(DISCOUNT_MONEY, mUseAdapter.curBean.getPrice());
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
