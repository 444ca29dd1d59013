/*
 * Supplies ViewPager pages of goods, with each inner list of the data forming one page laid out in
 * a weighted LinearLayout. Each good becomes a clickable cell that reports its bean through
 * OnGoodsItemClickListener. Pages with fewer than three goods are padded with blank cells so the
 * cells keep equal widths. The isHot flag switches the caption between a sales count and the
 * bean's label and changes its styling, and the very first cell of the first page is styled like
 * the non-hot captions.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolMainGoodsBean;

public class SchoolGoodsPageAdapter extends PagerAdapter {

    private List<List<SchoolMainGoodsBean>> mData;

    private Context mContext;
    private boolean isHot;//是否是热卖专区
    OnGoodsItemClickListener mListener;

    public SchoolGoodsPageAdapter(Context context, List<List<SchoolMainGoodsBean>> data, boolean isHot, OnGoodsItemClickListener listener) {
        mData = data;
        this.isHot = isHot;
        mContext = context;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // Equal to the number of inner lists, that is, the number of pages.
        return mData.size() > 0 ? mData.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        List<SchoolMainGoodsBean> schoolMainGoodsBeen = mData.get(position);
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_school_child_goods, container, false);
        container.addView(view);
        LinearLayout llRoot = view.findViewById(R.id.ll_goods);
        llRoot.removeAllViews();
        for (SchoolMainGoodsBean bean : schoolMainGoodsBeen) {
            // isFrist is true only for the good at index 0 of page 0.
            View child = getView(bean, llRoot, position == 0 && schoolMainGoodsBeen.indexOf(bean) == 0);
            llRoot.addView(child);
        }
        if(schoolMainGoodsBeen.size()!=3){
            // Pads the page to three cells: a page with 2 goods gets 1 blank cell and one with 1
            // good gets 2, while a page of 3 or more gets none.
            for(int i=0;i<3-schoolMainGoodsBeen.size();i++){
                View child = getNullView(llRoot);
                llRoot.addView(child);
            }
        }
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    private View getView(final SchoolMainGoodsBean bean, ViewGroup container, boolean isFrist) {
        // Inflated with no parent, so the layout root's own params are dropped; the explicit
        // weight-1 params below give each cell an equal share of the row.
        View child = LayoutInflater.from(container.getContext()).inflate(R.layout.item_school_child_goods_item, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        child.setLayoutParams(params);
        ImageView ivGoods = child.findViewById(R.id.iv_goods_icon);
        Glide.with(mContext).load(bean.getImg()).error(R.mipmap.ic_default_school_shop_goods).into(ivGoods);
        TextView tvGoodsPrice = child.findViewById(R.id.tv_goods_price);
        tvGoodsPrice.setText(String.format(mContext.getResources().getString(R.string.moneyFormat), bean.getPrice()));
        TextView tvGoodsName = child.findViewById(R.id.tv_goods_name);
        tvGoodsName.setText(bean.getTitle());
        TextView tvGoodsMsg = child.findViewById(R.id.tv_goods_msg);
        tvGoodsMsg.setText(isHot ? String.format(mContext.getResources().getString(R.string.schoolShopColletionNum), bean.getSell_count()) : bean.getLabel());
        // Hot captions are dark text on white with no padding, except on the first cell. That cell
        // and all non-hot captions get white text on a red background with 10 px of horizontal
        // padding.
        if (isHot && !isFrist) {
            tvGoodsMsg.setTextColor(mContext.getResources().getColor(R.color.x2a2a2a));
            tvGoodsMsg.setBackgroundResource(R.color.white);
            tvGoodsMsg.setPadding(0,0,0,0);
        } else {
            tvGoodsMsg.setTextColor(mContext.getResources().getColor(R.color.white));
            tvGoodsMsg.setBackgroundResource(R.color.red_30);
            tvGoodsMsg.setPadding(10,0,10,0);
        }
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.goodsClick(bean);
                }
            }
        });
        return child;
    }
    private View getNullView(ViewGroup container) {
        View child = new View(container.getContext());
        // A blank cell with the same weight 1 as a goods cell, so it takes one cell's share of the
        // space.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        child.setLayoutParams(params);
        return child;
    }

    public interface OnGoodsItemClickListener {
        void goodsClick(SchoolMainGoodsBean bean);
    }

    public void upData(List<List<SchoolMainGoodsBean>> data) {
        // ViewPager re-reads the page count; since getItemPosition is not overridden, pages
        // already created are kept as they are.
        mData = data;
        notifyDataSetChanged();
    }
}
