/*
 * A full-screen popup for choosing the spec of a school-shop cart item and sending that choice to
 * the fragment's presenter. The caller fills the spec grid through getGoodsDetailsModels, which
 * preselects the first spec, and supplies the cart id through setmCartId. Taps on the grid change
 * the chosen spec. The confirm button sends the cart id, the type "campus" and the chosen spec id
 * to mFragment.mPresenter.updata and then closes the popup. The colour section of the shared
 * layout is hidden, so only the spec grid is shown.
 */
package dalneria.gingkgoschool.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolShopGoodsModelBean;
import dalneria.gingkgoschool.ui.adapter.SchoolGoodsModelAdapter;
import dalneria.gingkgoschool.ui.fragment.StoreCarSchoolFragment;
import dalneria.gingkgoschool.utils.AppUtils;

public class StoreSchoolCarPopWindow extends PopupWindow {

    private View conentView;
    private final MyGridView gridModel;
    private SchoolGoodsModelAdapter mModelAdapter;
    private List<String> mColorData = new ArrayList<>();
    /**
     * This list is handed to the adapter in the constructor and is later refilled in place rather
     * than replaced, so the object given to the adapter stays the same.
     */
    private List<SchoolShopGoodsModelBean> mModelData = new ArrayList<>();
    private Activity mContext;
    private StoreCarSchoolFragment mFragment;
    private String mCartId;
    /**
     * This is the spec that confirm sends. It is reset to the first entry whenever a new list
     * arrives and changes on each grid tap.
     */
    private SchoolShopGoodsModelBean mGoodsProductBean;

    public StoreSchoolCarPopWindow(final Activity context, final StoreCarSchoolFragment mFragment) {
        mContext = context;
        this.mFragment = mFragment;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 设置pop的View
        conentView = inflater.inflate(R.layout.layout_shop_car_pop, null);
        setContentView(conentView);
        // 设置弹窗的width、height
        setWidth(AppUtils.getWidth(mContext));
        // The height leaves out the status bar, so the popup covers the screen below it.
        setHeight(AppUtils.getHeight(mContext) - AppUtils.getStatusBarHeight(mContext));
        // Taps outside the popup do not close it. It closes through the ll_dismiss view or a
        // confirm that has a cart id.
        setFocusable(false);
        setOutsideTouchable(false);
        this.update();
        // ColorDrawable(0x00) is fully transparent, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00);
        setBackgroundDrawable(dw);
        // 隐藏颜色选择
        conentView.findViewById(R.id.tv_text_color).setVisibility(View.GONE);
        conentView.findViewById(R.id.grid_goods_color).setVisibility(View.GONE);
        gridModel = conentView.findViewById(R.id.grid_goods_type);
        // 窗口消失
        conentView.findViewById(R.id.ll_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 点击事件
        conentView.findViewById(R.id.tv_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no cart id has been set, confirm does nothing and the popup stays open.
                if (!TextUtils.isEmpty(mCartId)){
                    Map<String,String> map = new HashMap<>();
                        map.put("cart_id", mCartId);
                        map.put("type", "campus");
                        map.put("spec_id", mGoodsProductBean.getSpec_id());
                    mFragment.mPresenter.updata(map);
                    dismiss();
                }
            }
        });
        // The adapter is built over mModelData, which is still empty at this point. initData then
        // attaches it to the grid.
        mModelAdapter = new SchoolGoodsModelAdapter(mContext, mModelData, R.layout.item_school_shop_goods_model);
        initData();
    }

    public void initData() {
        gridModel.setAdapter(mModelAdapter);
        gridModel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is stored in the adapter's curPos and the grid is redrawn. The
                // matching bean becomes the spec that confirm sends.
                mModelAdapter.curPos = position;
                mModelAdapter.notifyDataSetChanged();
                mGoodsProductBean = mModelData.get(position);
            }
        });
    }

    /**
     * The list must hold at least one item, because list.get(0) throws IndexOutOfBoundsException
     * on an empty list. The selection resets to row 0 both in the adapter and in
     * mGoodsProductBean.
     */
    public void getGoodsDetailsModels(List<SchoolShopGoodsModelBean> list) {
        mModelData.clear();
        mModelData.addAll(list);
        mGoodsProductBean = list.get(0);
        mModelAdapter.curPos = 0;
        mModelAdapter.notifyDataSetChanged();
    }

    /**
     * A non-empty cart id is what lets the confirm button send an update.
     */
    public void setmCartId(String mCartId) {
        this.mCartId = mCartId;
    }
}
