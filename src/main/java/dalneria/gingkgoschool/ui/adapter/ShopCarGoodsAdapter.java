/*
 * Binds shopping-cart rows from a list of ShopCarGoodsBean and keeps the beans the user has ticked
 * in selectorBean, reporting their summed price through OnViewClickListener.moneyChanged. Tapping
 * a row flips that bean's selected flag. The edit, minus, plus and delete buttons carry their bean
 * as the view tag and all go through the shared onClick. Minus and plus only ask the listener for
 * a new count; changeNum is what writes a count into a bean. Only one SlidingMenu stays open at a
 * time, and the total is recomputed each time a row is bound and on select-all.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.ShopCarGoodsBean;
import dalneria.gingkgoschool.ui.view.SlidingMenu;

public class ShopCarGoodsAdapter extends CommonAdapter<ShopCarGoodsBean> implements View
        .OnClickListener {

    private String TAG = "ShopCarGoodsAdapter";

    /**
     * Last row menu reported as opened; opening another row's menu closes this one first.
     */
    private SlidingMenu curSlidingMenu;
    private OnViewClickListener mListener;
    private boolean isEdit;
    /**
     * Beans currently ticked, in the order they were ticked; getMoney sums over this list and
     * getSelectorList returns it.
     */
    private List<ShopCarGoodsBean> selectorBean;

    public ShopCarGoodsAdapter(Context context, List<ShopCarGoodsBean> datas, int layoutId,
                               OnViewClickListener listener) {
        super(context, datas, layoutId);
        this.mListener = listener;
        selectorBean = new ArrayList<>();
    }

    /**
     * Empties the selection list but leaves each bean's own selected flag as it was, then redraws;
     * rebinding rows makes getMoney report a total from the emptied list.
     */
    public void upData() {
        if (selectorBean != null) {
            selectorBean.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(CommonViewHolder holder, final ShopCarGoodsBean shopCarGoodsBean) {
        ImageView ivGoodsIcon = holder.getView(R.id.iv_product_icon);
        Glide.with(mContext).load(shopCarGoodsBean.getProduct_img()).error(R.mipmap.phone_default).into(ivGoodsIcon);
        holder.setText(R.id.tv_product_title, shopCarGoodsBean.getP_title());
        String price = String.format(mContext.getResources().getString(R.string.moneyFormat),
                shopCarGoodsBean.getUnit_price());
        holder.setText(R.id.tv_product_price, price);
        holder.setText(R.id.tv_goods_num, shopCarGoodsBean.getCount());
        holder.setText(R.id.tv_product_model, shopCarGoodsBean.getColor() + " " + shopCarGoodsBean.getModel());


        View editView = holder.getView(R.id.tv_edit_btn);
        // The edit button appears only while edit mode is on, as set through setEdit.
        editView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        editView.setTag(shopCarGoodsBean);
        editView.setOnClickListener(this);
        final RadioButton check = holder.getView(R.id.checkbox_selector);
        check.setChecked(shopCarGoodsBean.isSeletor());
        check.setTag(shopCarGoodsBean);

        View view = holder.getView(R.id.ll_item_click);
        // The row keeps its RadioButton as tag and the button keeps the bean, so the click handler
        // reaches the bean through two tag lookups.
        view.setTag(check);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RadioButton check = (RadioButton) v.getTag();
                ShopCarGoodsBean bean = (ShopCarGoodsBean) check.getTag();
                bean.setSeletor(!bean.isSeletor());
                // Removing before adding keeps the bean in the list at most once, even if its flag
                // and the list have fallen out of step.
                if (shopCarGoodsBean.isSeletor()) {
                    if (selectorBean.contains(shopCarGoodsBean)) {
                        selectorBean.remove(shopCarGoodsBean);
                    }
                    selectorBean.add(shopCarGoodsBean);
                } else {
                    selectorBean.remove(shopCarGoodsBean);
                }
                if (mListener != null) mListener.onItemSelector();
                // The redraw updates the radio buttons from the flags, and rebinding also
                // recomputes the total.
                notifyDataSetChanged();
            }
        });
        SlidingMenu menu = holder.getView(R.id.sliding_menu);
        menu.setOnSlidingMenuOpen(new SlidingMenu.OnSlidingMenuOpen() {
            @Override
            public void open(SlidingMenu slidingMenu) {
                if (curSlidingMenu != null && curSlidingMenu != slidingMenu) {
                    curSlidingMenu.closeMenu();
                }
                curSlidingMenu = slidingMenu;
            }
        });
        TextView del = holder.getView(R.id.tv_menu_del);
        del.setTag(shopCarGoodsBean);
        del.setOnClickListener(this);

        View sub = holder.getView(R.id.rl_subtraction_btn);
        sub.setTag(shopCarGoodsBean);
        sub.setOnClickListener(this);
        ImageView ivSub = holder.getView(R.id.iv_subtraction_btn);
        // The count is compared as a string; at "1" the minus icon switches to the hint image,
        // matching onClick, which will not go below 1.
        if (shopCarGoodsBean.getCount().equals("1")) {
            ivSub.setImageResource(R.mipmap.ic_hint_subtraction);
        } else {
            ivSub.setImageResource(R.mipmap.ic_light_subtraction);
        }

        View add = holder.getView(R.id.rl_add_btn);
        add.setTag(shopCarGoodsBean);
        add.setOnClickListener(this);
        // Runs on every row bind, so redrawing n rows sends moneyChanged n times with the same
        // total.
        getMoney();
    }

    /**
     * Every view routed here carries its bean as tag; the count is parsed before the switch, so a
     * non-numeric count throws NumberFormatException before any case runs.
     */
    @Override
    public void onClick(View v) {
        ShopCarGoodsBean bean = (ShopCarGoodsBean) v.getTag();
        int num = Integer.valueOf(bean.getCount());
        switch (v.getId()) {
            case R.id.tv_edit_btn:
                if (mListener != null) mListener.edit(bean);
                break;
            case R.id.rl_subtraction_btn:
                // Minus stops at 1: a count of "3" asks the listener for 2, and "1" does nothing.
                // The bean itself is not changed here.
                if (num != 1) {
                    num--;
                    if (mListener != null) mListener.changeNum(bean, num);
                }
                break;
            case R.id.rl_add_btn:
                num++;
                if (mListener != null) mListener.changeNum(bean, num);
                break;
            case R.id.tv_menu_del:
                // Delete clears the whole selection, not only this bean, and closes the open menu
                // before the listener is told.
                selectorBean.clear();
                curSlidingMenu.closeMenu();
                if (mListener != null) mListener.del(bean);
                break;
        }
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Sets every bean's flag, rebuilds the selection as either all rows or none, and reports the
     * total at once so it is right before any row rebinds.
     */
    public void setSeletorAllClick(boolean isSeletorAll) {
        for (ShopCarGoodsBean bean : mDatas) {
            bean.setSeletor(isSeletorAll);
        }
        selectorBean.clear();
        if (isSeletorAll) {
            selectorBean.addAll(mDatas);
        } else {
            selectorBean.clear();
        }
        getMoney();
        notifyDataSetChanged();
    }

    public interface OnViewClickListener {
        void onItemSelector();

        void del(ShopCarGoodsBean bean);

        void changeNum(ShopCarGoodsBean bean, int num);

        void edit(ShopCarGoodsBean bean);

        void moneyChanged(String money);
    }

    /**
     * Stores the count as text, e.g. 4 becomes "4", which getMoney and onClick parse back.
     */
    public void changeNum(ShopCarGoodsBean bean, int num) {
        bean.setCount(num + "");
        notifyDataSetChanged();
    }

    /**
     * Sums unit price times count over the selected beans: counts 2 and 1 at 12.5 each give 37.5,
     * sent as "37.5". An empty selection sends "0.0".
     */
    private void getMoney() {
        float totalMoney = 0;
        for (ShopCarGoodsBean bean : selectorBean) {
            float price = Float.valueOf(bean.getUnit_price());
            int num = Integer.valueOf(bean.getCount());
            totalMoney += (num * price);
        }
        Log.e(TAG, "getMoney: " + mDatas.size());
        if (mListener != null) mListener.moneyChanged(totalMoney + "");
    }

    /**
     * Returns the live list, not a copy, so the caller sees later changes to the selection.
     */
    public List<ShopCarGoodsBean> getSelectorList() {
        return selectorBean;
    }

}
