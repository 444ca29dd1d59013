/*
 * Popup for changing the color and model of an item already in the shopping cart. One grid shows
 * colors and the other shows the models of the chosen color. Picking a color asks the fragment's
 * presenter for that color's models, and picking a model stores it as the choice. Confirm sends
 * the cart id, with the chosen product's color and model ids, to the presenter's updata and then
 * closes. Callers supply data through setCid, getGoodsDetailsColors and getGoodsDetailsModels.
 */
package dalneria.gingkgoschool.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.GoodsProductBean;
import dalneria.gingkgoschool.ui.adapter.GoodsColorAdapter;
import dalneria.gingkgoschool.ui.adapter.GoodsModelAdapter;
import dalneria.gingkgoschool.ui.fragment.StoreCarShopFragment;
import dalneria.gingkgoschool.utils.AppUtils;

public class StoreCarPopWindow extends PopupWindow {
    private final MyGridView gridColor;
    private final MyGridView gridModel;
    private View conentView;
    private List<String> mColorData = new ArrayList<>();
    private GoodsColorAdapter mColorAdapter;
    private List<GoodsProductBean> mModelData = new ArrayList<>();
    private GoodsModelAdapter mModelAdapter;
    private Activity mContext;
    private StoreCarShopFragment mFragment;
    private GoodsProductBean mGoodsProductBean;
    private String mCid;

    public StoreCarPopWindow(Activity context, StoreCarShopFragment fragment) {
        this.mContext = context;
        this.mFragment = fragment;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(
                R.layout.layout_shop_car_pop, null);
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(AppUtils.getWidth(mContext));
        // 设置弹出窗体的高
        this.setHeight(AppUtils.getHeight(mContext) - AppUtils.getStatusBarHeight(mContext));
        // 设置弹出窗体不获取焦点
        this.setFocusable(false);
        // With outside touches off and no focus, the popup's own dismiss area and confirm button
        // are the ways it closes from inside.
        this.setOutsideTouchable(false);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        gridColor = conentView.findViewById(R.id.grid_goods_color);
        gridModel = conentView.findViewById(R.id.grid_goods_type);

        conentView.findViewById(R.id.ll_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });

        conentView.findViewById(R.id.tv_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Confirm needs setCid and a chosen model first. mGoodsProductBean is set by a
                // model tap or by getGoodsDetailsModels, and without it this listener fails on
                // null.
                Map<String, String> map = new HashMap<String, String>();
                map.put("cart_id", mCid);
                // The color sent is the chosen model's own product color, not the color grid's
                // current pick.
                map.put("c_id", mGoodsProductBean.getProduct_color());
                map.put("m_id", mGoodsProductBean.getModel_id());
                mFragment.mPresenter.updata(map);
                dismiss();
            }
        });

        mColorAdapter = new GoodsColorAdapter(mContext, mColorData, R.layout.item_goods_color);
        mModelAdapter = new GoodsModelAdapter(mContext, mModelData, R.layout.item_goods_model);
        initData();
    }


    public void initData() {
        gridColor.setAdapter(mColorAdapter);
        gridColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // curPos drives the highlight, so the adapter is notified to redraw before the
                // models for the tapped color are requested.
                mColorAdapter.curPos = pos;
                mColorAdapter.notifyDataSetChanged();
                mFragment.mPresenter.getModel(mColorData.get(pos));
            }
        });

        gridModel.setAdapter(mModelAdapter);
        gridModel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                mModelAdapter.curPos = pos;
                mModelAdapter.notifyDataSetChanged();
                mGoodsProductBean = mModelData.get(pos);
            }
        });
    }


    /**
     * Replaces the colors and at once requests models for the first one, so the list must not be
     * empty, since get(0) fails on an empty list.
     */
    public void getGoodsDetailsColors(List<String> colors) {
        mColorData.clear();
        mColorData.addAll(colors);
        mFragment.mPresenter.getModel(mColorData.get(0));
        mColorAdapter.notifyDataSetChanged();
    }

    public void setCid(String cid) {
        mCid = cid;
    }

    /**
     * Replaces the models and preselects the first one, both as the product confirm will send and
     * as the highlighted cell, so confirm works without a tap. An empty list fails at get(0).
     */
    public void getGoodsDetailsModels(List<GoodsProductBean> list) {
        mModelData.clear();
        mModelData.addAll(list);
        mGoodsProductBean = list.get(0);
        mModelAdapter.curPos = 0;
        mModelAdapter.notifyDataSetChanged();
    }
}
