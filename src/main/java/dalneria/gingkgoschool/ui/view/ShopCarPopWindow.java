/*
 * Full-screen popup for changing a cart row's colour and model. It holds a colour grid and a model
 * grid, each backed by a list that is refilled in place. Tapping a colour asks the activity's
 * presenter for that colour's models. When models arrive, the first one becomes the choice.
 * Confirm sends the cart id with the chosen model's colour and model ids to the presenter's
 * updata, then dismisses. setCid must be called, and a model list must have arrived, before
 * confirm is pressed.
 */
package dalneria.gingkgoschool.ui.view;

import android.app.Activity;
import android.content.Context;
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
import dalneria.gingkgoschool.ui.activity.ShopCarActivity;
import dalneria.gingkgoschool.ui.adapter.GoodsColorAdapter;
import dalneria.gingkgoschool.ui.adapter.GoodsModelAdapter;
import dalneria.gingkgoschool.utils.AppUtils;

public class ShopCarPopWindow extends PopupWindow {
    private List<String> mColorData = new ArrayList<>();
    private List<GoodsProductBean> mModelData = new ArrayList<>();
    /**
     * The presenter is reached through this activity, so the constructor needs a ShopCarActivity;
     * any other Activity fails the cast.
     */
    private ShopCarActivity mContext;
    private GoodsProductBean mGoodsProductBean;
    private View conentView;
    private final MyGridView gridColor;
    private final MyGridView gridModel;
    private GoodsColorAdapter mColorAdapter;
    private GoodsModelAdapter mModelAdapter;
    private String mCid;

    public ShopCarPopWindow(Activity context) {
        mContext = (ShopCarActivity) context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.layout_shop_car_pop, null);
        this.setContentView(conentView);
        this.setWidth(AppUtils.getWidth(mContext));
        // Fills the screen below the status bar: the full screen height minus the status bar
        // height.
        this.setHeight(AppUtils.getHeight(mContext) - AppUtils.getStatusBarHeight(mContext));
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.update();

        ColorDrawable dw = new ColorDrawable(0000000000);
        this.setBackgroundDrawable(dw);

        gridColor = conentView.findViewById(R.id.grid_goods_color);
        gridModel = conentView.findViewById(R.id.grid_goods_type);
        //确定按钮事件
        conentView.findViewById(R.id.tv_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("cart_id", mCid);
                map.put("c_id", mGoodsProductBean.getProduct_color());
                map.put("m_id", mGoodsProductBean.getModel_id());
                mContext.mPresenter.updata(map);
                dismiss();
            }
        });

        // The adapters are built on the same lists that the get methods clear and refill, so
        // notifyDataSetChanged is enough to show new data.
        mColorAdapter = new GoodsColorAdapter(mContext, mColorData, R.layout.item_goods_color);
        mModelAdapter = new GoodsModelAdapter(mContext, mModelData, R.layout.item_goods_model);
        initData();
    }

    /**
     * Called once from the constructor. Calling it again just replaces the adapters and listeners
     * with the same ones.
     */
    public void initData() {
        gridColor.setAdapter(mColorAdapter);
        gridColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Moves the highlight to the tapped colour and redraws. It then requests that
                // colour's models, which arrive later through getGoodsDetailsModels.
                mColorAdapter.curPos = position;
                mColorAdapter.notifyDataSetChanged();
                mContext.mPresenter.getModel(mColorData.get(position));

            }
        });
        gridModel.setAdapter(mModelAdapter);
        gridModel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                mModelAdapter.curPos = position;
                mModelAdapter.notifyDataSetChanged();
                // A model tap replaces the default choice, so confirm sends the model the user
                // last tapped.
                mGoodsProductBean = mModelData.get(position);
            }
        });
    }

    /**
     * colors must not be empty, because its first entry is read at once. Models for that first
     * colour are requested straight away, so the model grid fills without a tap.
     */
    public void getGoodsDetailsColors(List<String> colors) {
        mColorData.clear();
        mColorData.addAll(colors);
        mContext.mPresenter.getModel(mColorData.get(0));
        mColorAdapter.notifyDataSetChanged();

    }

    public void setCid(String cid) {
        this.mCid = cid;
    }


    public void getGoodsDetailsModels(List<GoodsProductBean> list) {
        mModelData.clear();
        mModelData.addAll(list);
        // The first model becomes the default choice, so list must not be empty.
        mGoodsProductBean = list.get(0);
        // Highlights row 0 so the grid matches the default model that confirm would send.
        mModelAdapter.curPos = 0;

        mModelAdapter.notifyDataSetChanged();

    }

}
