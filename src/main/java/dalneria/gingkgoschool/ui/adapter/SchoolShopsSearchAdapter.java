/*
 * Shows school shop search results through CommonAdapter. Each row gets the shop name, sales and
 * collection counts, the logo, and a strip of goods cells built in code. The goods come from the
 * bean's child list, or from pro_info when child is null; a null or empty list shows the empty
 * image instead. The row's click area is tagged with the holder's position, and the adapter
 * itself, as click listener, passes that position to OnRershItemClickListener.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolShopSearchBean;
import dalneria.gingkgoschool.bean.SchoolShopSearchGoodsBean;
import dalneria.gingkgoschool.ui.adapter.impl.OnRershItemClickListener;

/**
 *  校园店铺搜索
 *
 */
public class SchoolShopsSearchAdapter extends CommonAdapter<SchoolShopSearchBean> implements View.OnClickListener {
    private OnRershItemClickListener mListener;

    public SchoolShopsSearchAdapter(Context context, List<SchoolShopSearchBean> datas, int layoutId, OnRershItemClickListener listener) {
        super(context, datas, layoutId);
        mListener = listener;
    }

    @Override
    public void convert(CommonViewHolder holder, SchoolShopSearchBean bean) {
        holder.setText(R.id.tv_shop_name, String.format(mContext.getResources().getString(R.string.schoolMainExclusiveShopName), bean.getStore_name()));
        holder.setText(R.id.tv_shop_sales_num, String.format(mContext.getResources().getString(R.string.schoolShopsSalesNum), bean.getSales_num()));
        holder.setText(R.id.tv_school_shop_collection_num, String.format(mContext.getResources().getString(R.string.schoolShopColletionNum), bean.getCollect_num()));
        ImageView img = holder.getView(R.id.iv_shop_icon);
        Glide.with(mContext)
                .load(bean.getLogo())
                .error(R.mipmap.head_icon)
                .into(img);
        View view = holder.getView(R.id.ll_click);
        // The position is stored as a boxed Integer and read back with an int cast in onClick.
        view.setTag(holder.getPositon());
        view.setOnClickListener(this);
        // child takes priority; pro_info is used only when child is null, even if child is empty.
        List<SchoolShopSearchGoodsBean> proInfo = bean.getChild();
        if (proInfo == null)
            proInfo = bean.getPro_info();
        LinearLayout parent = holder.getView(R.id.ll_goods);
        // Rows are reused, so old goods cells are removed first; without this, cells would pile up
        // with each bind.
        parent.removeAllViews();
        if (proInfo != null) {
            View ivEmpty = holder.getView(R.id.iv_empty);
            // An empty list shows the empty image, and so does a null list below.
            if (proInfo.size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
            } else {
                ivEmpty.setVisibility(View.GONE);
                // pad with empty items so the row always shows three cells
                for (; proInfo.size() < 3; ) {
                    proInfo.add(new SchoolShopSearchGoodsBean());
                }
                for (int i = 0; i < proInfo.size(); i++) {
                    // Only the cell at index 1 gets side padding, as the middle cell.
                    View child = getView(proInfo.get(i),i==1);
                    parent.addView(child);
                }
            }
        } else {
            View ivEmpty = holder.getView(R.id.iv_empty);
            ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    private View getView(SchoolShopSearchGoodsBean bean,boolean isMid) {
        // Inflated with no parent, the view has no layout params, so each cell is given weight 1
        // to share the parent's free space equally with the others.
        View child = LayoutInflater.from(mContext).inflate(R.layout.layout_school_shop_search_result_goods_item, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        child.setLayoutParams(params);
        ImageView ivGoods = child.findViewById(R.id.iv_goods_icon);
        // Blank fields are skipped, so placeholder beans leave the views as inflated.
        if(!TextUtils.isEmpty(bean.getImg())) {
            Glide.with(mContext).load(bean.getImg()).error(R.mipmap.phone_default).into(ivGoods);
        }
        TextView tvGoodsPrice = child.findViewById(R.id.tv_goods_price);
        if(!TextUtils.isEmpty(bean.getPrice())) {
            tvGoodsPrice.setText(String.format(mContext.getResources().getString(R.string.moneyFormat),bean.getPrice()));
        }
        TextView tvGoodsName = child.findViewById(R.id.tv_goods_name);
        if(!TextUtils.isEmpty(bean.getTitle())) {
            tvGoodsName.setText(bean.getTitle());
        }
        if (isMid) {
            // These padding values are raw pixels, not dp.
            child.setPadding(10, 0, 10, 0);
        } else {
            child.setPadding(0, 0, 0, 0);
        }
        return child;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_click) {
            mListener.onItemClik((int) v.getTag());
        }
    }
}
