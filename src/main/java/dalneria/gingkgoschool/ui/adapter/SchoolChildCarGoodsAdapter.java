/*
 * Binds shopping-cart goods rows and turns taps into selection changes and listener callbacks.
 * Tapping a row flips the bean's selection flag and keeps the caller's selected list in step with
 * it. Edit, minus, plus and slide-delete taps only work out a new count or pick the bean, then
 * hand it to the OnSchoolShopCarGoodsListener, which applies the change. Each bind recalculates
 * the total of the selected goods and reports it through moneyChanged, and the
 * notifyDataSetChanged after a selection tap triggers those rebinds.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolShopGoodsModelBean;
import dalneria.gingkgoschool.ui.view.SlidingMenu;

/**
 * 购物车 商品adapter
 */
public class SchoolChildCarGoodsAdapter extends CommonAdapter<SchoolShopGoodsModelBean> implements View.OnClickListener {
    private String TAG = "ShopCarGoodsAdapter";
    /**
     * May be null; every callback goes through a null check first.
     */
    private SchoolShopCarGoodsAdapter.OnSchoolShopCarGoodsListener mListener;
    private boolean isEdit;
    /**
     * Last opened sliding menu, kept so that opening another row's menu closes the previous one.
     */
    private SlidingMenu curSlidingMenu;
    /**
     * Caller-owned list of selected goods; getMoney sums over it and a delete clears it.
     */
    private List<SchoolShopGoodsModelBean> mSelectorBean;

    public SchoolChildCarGoodsAdapter(Context context, List<SchoolShopGoodsModelBean> datas, int layoutId, List<SchoolShopGoodsModelBean> selectorBean, SchoolShopCarGoodsAdapter.OnSchoolShopCarGoodsListener listener) {
        super(context, datas, layoutId);
        mListener = listener;
        mSelectorBean = selectorBean;
    }

    /**
     * 填充view
     *
     * @param holder
     * @param shopCarGoodsBean 数据
     */
    @Override
    public void convert(CommonViewHolder holder, final SchoolShopGoodsModelBean shopCarGoodsBean) {
        //商品图片
        ImageView ivGoodsIcon = holder.getView(R.id.iv_product_icon);
        Glide.with(mContext).load(shopCarGoodsBean.getImg()).error(R.mipmap.phone_default).into(ivGoodsIcon);
        //商品标题
        holder.setText(R.id.tv_product_title, shopCarGoodsBean.getPro_name());
        //商品价格
        String price = String.format(mContext.getResources().getString(R.string.moneyFormat), shopCarGoodsBean.getPrice());
        holder.setText(R.id.tv_product_price, price);
        //商品数量
        holder.setText(R.id.tv_goods_num, shopCarGoodsBean.getCount());
        //商品规格
        holder.setText(R.id.tv_product_model, shopCarGoodsBean.getTitle());
        //编辑监听
        View editView = holder.getView(R.id.tv_edit_btn);
        editView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // Each clickable view carries its bean as a tag, so the shared onClick can tell which row
        // was tapped.
        editView.setTag(shopCarGoodsBean);
        editView.setOnClickListener(this);
        //选中监听
        RadioButton check = holder.getView(R.id.checkbox_selector);
        check.setChecked(shopCarGoodsBean.isSeletor());
        check.setTag(shopCarGoodsBean);
        View view = holder.getView(R.id.ll_item_click);
        // The row stores the RadioButton, whose tag is the bean, so the click handler reaches the
        // bean through two tags.
        view.setTag(check);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton check = (RadioButton) v.getTag();
                SchoolShopGoodsModelBean bean = (SchoolShopGoodsModelBean) check.getTag();
                bean.setSeletor(!bean.isSeletor());
                // Removing before adding keeps the bean in the selected list only once, even if it
                // was already there.
                if (shopCarGoodsBean.isSeletor()) {
                    if (mSelectorBean.contains(shopCarGoodsBean)) {
                        mSelectorBean.remove(shopCarGoodsBean);
                    }
                    mSelectorBean.add(shopCarGoodsBean);
                } else {
                    mSelectorBean.remove(shopCarGoodsBean);
                }
                if (mListener != null) {
                    mListener.onItemSelector();
                }
                // Rebinding refreshes the radio state and, through getMoney in convert, the
                // reported total.
                notifyDataSetChanged();
            }
        });
        //滑动删除事件
        SlidingMenu menu = holder.getView(R.id.sliding_menu);
        menu.setOnSlidingMenuOpen(new SlidingMenu.OnSlidingMenuOpen() {
            @Override
            public void open(SlidingMenu menu) {
                // Only one row's menu stays open: opening a different one closes the menu tracked
                // before it.
                if (curSlidingMenu != null && curSlidingMenu != menu) {
                    curSlidingMenu.closeMenu();
                }
                curSlidingMenu = menu;
            }
        });
        TextView del = holder.getView(R.id.tv_menu_del);
        del.setTag(shopCarGoodsBean);
        del.setOnClickListener(this);
        //编辑模式下减按钮
        View sub = holder.getView(R.id.rl_subtraction_btn);
        sub.setTag(shopCarGoodsBean);
        sub.setOnClickListener(this);
        ImageView ivSub = holder.getView(R.id.iv_subtraction_btn);
        // A count of "1" shows the dimmed minus icon, matching onClick, which ignores minus at 1.
        if (shopCarGoodsBean.getCount().equals("1")) {
            ivSub.setImageResource(R.mipmap.ic_hint_subtraction);
        } else {
            ivSub.setImageResource(R.mipmap.ic_light_subtraction);
        }
        //编辑模式下加按钮
        View add = holder.getView(R.id.rl_add_btn);
        add.setTag(shopCarGoodsBean);
        add.setOnClickListener(this);
        //计算总价
        getMoney();
    }

    @Override
    public void onClick(View v) {
        SchoolShopGoodsModelBean bean = (SchoolShopGoodsModelBean) v.getTag();
        // The count is kept as a string and parsed here; a non-numeric value throws
        // NumberFormatException before any case runs.
        int num = Integer.valueOf(bean.getCount());
        switch (v.getId()) {
            case R.id.tv_edit_btn:
                if (mListener != null) {
                    mListener.edit(bean);
                }
                break;
            case R.id.rl_subtraction_btn:
                // The minimum is 1. Minus at 1 does nothing; otherwise the new count, for example
                // 3 to 2, goes to changeNum, and the bean itself is not changed here.
                if (num != 1) {
                    num--;
                    if (mListener != null) {
                        mListener.changeNum(bean, num);
                    }
                }
                break;
            case R.id.rl_add_btn:
                num++;
                if (mListener != null) {
                    mListener.changeNum(bean, num);
                }
                break;
            case R.id.tv_menu_del:
                // Deleting clears the whole selection, not just this bean. Closing relies on
                // curSlidingMenu, which the open callback sets when a menu is opened.
                mSelectorBean.clear();
                curSlidingMenu.closeMenu();
                if (mListener != null) {
                    mListener.del(bean);
                }
                break;
        }
    }

    /**
     * Shows or hides the edit button on all rows by rebinding them.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    private void getMoney() {
        BigDecimal totalMoney = BigDecimal.ZERO;
        for (SchoolShopGoodsModelBean bean : mSelectorBean) {
            // Each selected line adds price times count. A price of 12.50 with count "2" plus a
            // price of 3 with count "1" gives 28.00, reported as "28.0" through doubleValue; an
            // empty selection reports "0.0".
            BigDecimal price = new BigDecimal(bean.getPrice());
            int num = Integer.valueOf(bean.getCount());
            totalMoney = totalMoney.add(price.multiply(BigDecimal.valueOf(num)));
        }
        Log.e(TAG, "getMoney: " + mDatas.size());
        if (mListener != null) {
            mListener.moneyChanged("" + totalMoney.doubleValue());
        }
    }
}
