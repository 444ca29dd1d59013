/*
 * Lets the user review one ordered product and submit the review. The launch intent carries the
 * product as JSON, the order id and the store id. The screen collects a high, mid or low level,
 * three integer star ratings, an anonymity flag, optional text and photos. getPrames packs the
 * text values into a string map and passes it, with the photo list, to AddEvaluatePresenter.
 * sucessfull shows a popup and, when it is dismissed, finishes with RESULT_OK.
 */
package dalneria.gingkgoschool.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.GoodsProductBean;
import dalneria.gingkgoschool.presenter.AddEvaluatePresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IAddEvaluateView;
import dalneria.gingkgoschool.ui.view.StarBar;
import dalneria.gingkgoschool.ui.view.widget.PhotoEditView;
import dalneria.gingkgoschool.utils.AppUtils;

/**
 * Implements IAddEvaluateView so the presenter can show or hide the loading dialog and report
 * success.
 */
public class AddEvaluateActivity extends AppCompatBaseActivity implements IAddEvaluateView {

    private String                      TAG                = "AddEvaluateActivity";
    /**
     * Extra keys shared by start, which writes them, and initData, which reads them.
     */
    public static final String          OID_ID             = "oid_id";
    public static final String          STORE_ID           = "store_id";
    public static final String          GOODS_GSON         = "goodsGson";
    @Bind(R.id.photo_edit)
    PhotoEditView                       photoEdit;
    @Bind(R.id.iv_goods_icon)
    ImageView                           ivGoodsIcon;
    @Bind(R.id.tv_goods_name)
    TextView                            tvGoodsName;
    @Bind(R.id.tv_goods_model)
    TextView                            tvGoodsModel;
    @Bind(R.id.tv_evaluated_high)
    TextView                            tvEvaluatedHigh;
    @Bind(R.id.tv_evaluated_mid)
    TextView                            tvEvaluatedMid;
    @Bind(R.id.tv_evaluated_low)
    TextView                            tvEvaluatedLow;
    @Bind(R.id.edit_content)
    EditText                            editContent;
    @Bind(R.id.star_bar_describe)
    StarBar                             starBarDescribe;
    @Bind(R.id.star_bar_logistics)
    StarBar                             starBarLogistics;
    @Bind(R.id.star_bar_attitude)
    StarBar                             starBarAttitude;
    @Bind(R.id.radio_anonymity)
    RadioButton                         radioAnonymity;
    @Bind(R.id.ll_root)
    View                                ll_root;

    /**
     * Index of the selected level, 0 high, 1 mid, 2 low. It indexes the three parallel lists below
     * and is sent as level curIndex + 1.
     */
    private int                         curIndex           = 0;
    private String                      mOid, mStoreId;
    private AddEvaluatePresenter        mPresenter;
    private GoodsProductBean            mProductBean;
    /**
     * Request parameters for the presenter. The map is reused and cleared on each commit, so no
     * value is left over from an earlier attempt.
     */
    private Map<String, String>         mBase64;
    /**
     * The three lists are parallel, in the order high, mid, low. Index i of each belongs to the
     * same option.
     */
    private List<TextView>              showTextView;
    private List<Drawable>              showTextDrawableLight;
    private List<Drawable>              showTextDrawable;

    @Override
    public int contentView() {
        return R.layout.activity_add_evaluate;
    }

    /**
     * Reads the extras, fills the product header and builds the level lists and presenter.
     * onViewClicked and getPrames depend on these objects.
     */
    @Override
    public void initData() {
        String json = getIntent().getStringExtra(GOODS_GSON);
        mOid = getIntent().getStringExtra(OID_ID);
        mStoreId = getIntent().getStringExtra(STORE_ID);
        // A JSON string that fails to parse leaves mProductBean null. The header then stays
        // unfilled and getPrames sends nothing.
        try {
            mProductBean = mGson.fromJson(json, GoodsProductBean.class);
        } catch (Exception mE) {
            mProductBean = null;
        }

        if (mProductBean != null) {
            Glide.with(this)
                    .load(mProductBean.getProduct_img())
                    .error(R.mipmap.phone_default)
                    .into(ivGoodsIcon);
            tvGoodsName.setText(mProductBean.getP_title());
            // Shows color and model separated by one space, e.g. "Red" and "64G" give "Red 64G".
            tvGoodsModel.setText(mProductBean.getColor() + " " + mProductBean.getModel());
        }

        // The order must match showTextView: highlighted icons for high, mid, low.
        showTextDrawableLight = new ArrayList<>();
        showTextDrawableLight.add(getResources().getDrawable(R.mipmap.ic_evaluated_high_light));
        showTextDrawableLight.add(getResources().getDrawable(R.mipmap.ic_evaluated_mid_light));
        showTextDrawableLight.add(getResources().getDrawable(R.mipmap.ic_evaluated_low_light));

        // Plain icons in the same high, mid, low order, used when an option is deselected.
        showTextDrawable = new ArrayList<>();
        showTextDrawable.add(getResources().getDrawable(R.mipmap.ic_evaluated_high));
        showTextDrawable.add(getResources().getDrawable(R.mipmap.ic_evaluated_mid));
        showTextDrawable.add(getResources().getDrawable(R.mipmap.ic_evaluated_low));

        showTextView = new ArrayList<>();
        showTextView.add(tvEvaluatedHigh);
        showTextView.add(tvEvaluatedMid);
        showTextView.add(tvEvaluatedLow);

        mPresenter = new AddEvaluatePresenter(this);
        mBase64 = new HashMap<>();
    }

    @Override
    public void initView() {
        // Sets each of the three rating bars to whole-star marks, starting at 5.0.
        photoEdit.setMaxCount(3, 4);
        starBarDescribe.setIntegerMark(true);
        starBarDescribe.setStarMark(5.0f);
        starBarLogistics.setIntegerMark(true);
        starBarLogistics.setStarMark(5.0f);
        starBarAttitude.setIntegerMark(true);
        starBarAttitude.setStarMark(5.0f);
    }

    /**
     * Forwards permission results to the photo editor, which needs them to continue picking
     * photos.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        photoEdit.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * Forwards activity results, such as photos from a picker or camera, to the photo editor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoEdit.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoadDialog(String msg) {
        showDialog(msg);
    }

    @Override
    public void closeLoadDialog() {
        hideDialog();
    }

    /**
     * The popup's dismiss listener sets RESULT_OK and finishes, so the caller sees the result only
     * after the user closes the message.
     */
    @Override
    public void sucessfull() {
        showPop(ll_root, this, "提交评价成功！", new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }
        });
    }

    /**
     * Also receives the debounced clicks wired by the view binder, told apart by view id.
     */
    @OnClick({R.id.iv_back_btn, R.id.tv_commit_btn, R.id.rl_evaluated_high_btn, R.id.rl_evaluated_mid_btn, R.id.rl_evaluated_low, R.id.ll_anonymity_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_btn:
                // Back also returns RESULT_OK with the launch intent, the same as a successful
                // submit.
                setResult(Activity.RESULT_OK, getIntent());
                finish();
                break;
            // Commit only gathers and sends the form; success is reported through sucessfull.
            case R.id.tv_commit_btn:
                getPrames();
                break;
            // Cases 0, 1 and 2 pick the high, mid and low level.
            case R.id.rl_evaluated_high_btn:
                setShowText(0);
                break;
            case R.id.rl_evaluated_mid_btn:
                setShowText(1);
                break;
            case R.id.rl_evaluated_low:
                setShowText(2);
                break;
            case R.id.ll_anonymity_btn:
                // Tapping the row inverts the radio button's checked state, so a second tap clears
                // it again.
                radioAnonymity.setChecked(radioAnonymity.isChecked() ? false : true);
                break;
        }
    }

    /**
     * 收集评价参数并提交
     */
    public void getPrames() {
        // Without a parsed product there is no product or spec id, so the method returns without a
        // request or any message.
        if (mProductBean == null)
            return;
        mBase64.clear();
        mBase64.put("store_id", mStoreId);
        mBase64.put("s_order_id", mOid);
        mBase64.put("pro_id", mProductBean.getProduct_id());
        mBase64.put("spec_id", mProductBean.getSpec_id());
        // Converts the zero-based index to a level of 1 to 3, e.g. the mid option (curIndex 1)
        // sends "2".
        mBase64.put("level", (curIndex + 1) + "");
        // Sends "true" or "false" as text.
        mBase64.put("is_hide", radioAnonymity.isChecked() + "");
        float depict = starBarDescribe.getStarMark();
        float logistics = starBarLogistics.getStarMark();
        float service = starBarAttitude.getStarMark();
        // Ratings go as float text, e.g. a full five-star bar sends "5.0".
        mBase64.put("depict", depict + "");
        mBase64.put("logistics", logistics + "");
        mBase64.put("service", service + "");
        // The content key is added only when AppUtils.disspace returns non-empty text. A blank
        // review omits the key, since the map was cleared above.
        String disspace = AppUtils.disspace(editContent);
        if (!TextUtils.isEmpty(disspace))
            mBase64.put("content", disspace);
        mPresenter.commitEvaluate(mBase64, photoEdit.getPhotoList());
    }

    /**
     * Moves the highlight from the current level to index. Choosing the level already selected
     * does nothing. E.g. with curIndex 0 and index 2, high gets its plain icon and
     * hiht_text_color, low gets its light icon and app_style color, and curIndex becomes 2.
     */
    private void setShowText(int index) {
        if (curIndex != index) {
            TextView textView = showTextView.get(curIndex);
            textView.setCompoundDrawablesWithIntrinsicBounds(showTextDrawable.get(curIndex), null, null, null);
            textView.setTextColor(getResources().getColor(R.color.hiht_text_color));
            TextView textViewShow = showTextView.get(index);
            textViewShow.setCompoundDrawablesWithIntrinsicBounds(showTextDrawableLight.get(index), null, null, null);
            textViewShow.setTextColor(getResources().getColor(R.color.app_style));
            curIndex = index;
        }
    }

    /**
     * Starts the screen for a result under requestCode. The extras match the keys read in
     * initData.
     */
    public static void start(Activity context, String goodsGson, String oid, int requestCode, String store_id) {
        android.content.Intent intent = new android.content.Intent(context, AddEvaluateActivity.class);
        intent.putExtra(GOODS_GSON, goodsGson);
        intent.putExtra(OID_ID, oid);
        intent.putExtra(STORE_ID, store_id);
        context.startActivityForResult(intent, requestCode);
    }
}
