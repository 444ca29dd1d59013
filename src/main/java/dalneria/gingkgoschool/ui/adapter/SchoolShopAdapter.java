/*
 * Drives a RecyclerView of school shop sections from a list of SchoolsShopMainBean. Each bean's
 * numeric type string picks a view type, onCreateViewHolder inflates the matching row layout, and
 * onBindViewHolder passes the bean to initBanner, setHot, setMore or setDiscount. Banner, Hot and
 * More rows report taps to the OnSchoolShopAdapterClickListener, which may be null and is checked
 * before each call. More and Discount rows look up nested adapters in maps keyed by the position
 * that onBindViewHolder stores on the holder, so setPos must run before those helpers. The adapter
 * itself is the click listener for the three hot images.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.oblaria.baselibrary.banner.Banner;
import com.oblaria.baselibrary.banner.listener.OnBannerListener;
import com.oblaria.baselibrary.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.BannerBean;
import dalneria.gingkgoschool.bean.SchoolShopGoodsBean;
import dalneria.gingkgoschool.bean.SchoolsShopMainBean;
import dalneria.gingkgoschool.ui.view.MyGridView;

public class SchoolShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<SchoolsShopMainBean> mData;
    private OnSchoolShopAdapterClickListener mListener;
    /**
     * Grid adapters for More rows, keyed by adapter position; setMore adds entries and nothing in
     * this class removes them.
     */
    Map<Integer, SchoolShopMainClassityAdapter> mSchoolShopsAdapters = new HashMap<>();
    /**
     * Read in setDiscount, keyed by the holder's stored position.
     */
    Map<Integer, SchoolShopsMainDiscountAdapter> mSchoolShopsMainDiscountAdapter = new HashMap<>();

    public SchoolShopAdapter(Context context, List<SchoolsShopMainBean> data, OnSchoolShopAdapterClickListener listener) {
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        // Gives the same result as mData.size() for any list; a null mData throws here.
        return mData.size() > 0 ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        SchoolsShopMainBean schoolMainBean = mData.get(position);
        // getType() must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException. For example, "3" becomes ITEM_TYPE_MORE.ordinal(), which is 2.
        type = Integer.valueOf(schoolMainBean.getType());
        switch (type) {
            case 1:
                type = ITEM_TYPE.ITEM_TYPE_BANNER.ordinal();
                break;
            case 2:
                type = ITEM_TYPE.ITEM_TYPE_HOT.ordinal();
                break;
            case 3:
                type = ITEM_TYPE.ITEM_TYPE_MORE.ordinal();
                break;
            case 4:
                type = ITEM_TYPE.ITEM_TYPE_DISCOUNT_COUPON_SHOP.ordinal();
                break;
            default:
                // Unknown types fall to 0, the same value as ITEM_TYPE_BANNER.ordinal(), so such a
                // row gets the banner layout and initBanner reads its banner list.
                type = 0;
                break;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each check compares against an ordinal. Since getItemViewType only returns 0 to 3, one
        // branch always matches for types this adapter produced, and the null start value is not
        // returned.
        if (viewType == ITEM_TYPE.ITEM_TYPE_BANNER.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xrecycler_banner, parent, false);
            holder = new BannerViewHolder(v);
        }
        if (viewType == ITEM_TYPE.ITEM_TYPE_HOT.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_shop_classify_hot, parent, false);
            holder = new HotViewHolder(v);
        }
        if (viewType == ITEM_TYPE.ITEM_TYPE_MORE.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_shop_classify_more, parent, false);
            holder = new MoreViewHolder(v);
        }
        if (viewType == ITEM_TYPE.ITEM_TYPE_DISCOUNT_COUPON_SHOP.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_shop_classify_discount_coupon, parent, false);
            holder = new DiscountViewHolder(v);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than view type, and the bean at the same position
        // supplies the data.
        SchoolsShopMainBean schoolMainBean = mData.get(position);
        if (holder instanceof BannerViewHolder) {
            initBanner(((BannerViewHolder) holder).banner, schoolMainBean.getData().getBanner());
        } else if (holder instanceof HotViewHolder) {
            HotViewHolder htmlViewHolder = (HotViewHolder) holder;
            htmlViewHolder.setPos(position);
            setHot(htmlViewHolder, schoolMainBean);
        } else if (holder instanceof MoreViewHolder) {
            MoreViewHolder schoolMoreViewHolder = (MoreViewHolder) holder;
            // The position is stored before the helper runs because setMore and setDiscount use
            // holder.mPos as their cache key.
            schoolMoreViewHolder.setPos(position);
            setMore(schoolMoreViewHolder, schoolMainBean);
        } else if (holder instanceof DiscountViewHolder) {
            DiscountViewHolder shopsViewHolder = (DiscountViewHolder) holder;
            shopsViewHolder.setPos(position);
            setDiscount(shopsViewHolder, schoolMainBean);
        }
    }

    private void initBanner(Banner banner, final List<BannerBean> list) {
        // Image URLs are collected in list order, so banner click position i refers to list.get(i)
        // in the listener below. A null list throws in this loop.
        List<String> imgs = new ArrayList<>();
        for (BannerBean bean :
                list) {
            imgs.add(bean.getImg_url());
        }
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The loader is handed the URL strings from imgs, hence the String cast; a failed
                // load shows R.mipmap.ic_temp.
                Glide.with(context).load((String) path).error(R.mipmap.ic_temp).into(imageView);
            }
        });
        banner.setImages(imgs);
        banner.isAutoPlay(true);
        banner.setDelayTime(8000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (mListener != null)
                    mListener.bannerClick(list.get(position));
            }
        });
        banner.start();
    }


    private void setHot(final HotViewHolder holder, final SchoolsShopMainBean bean) {
        holder.tv_item_title.setText(bean.getName());
        holder.tv_check_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.checkMore(bean.getColumn_id(), bean.getName());
            }
        });
        List<SchoolShopGoodsBean> hot = bean.getData().getHot();
        SchoolShopGoodsBean left = null, top = null, bommon = null;
        // Fewer than three goods: the missing slots reuse the ones before them
        switch (hot.size()) {
            // Traced: with five goods, default takes hot[2] and falls into case 2 for hot[1] and
            // then case 1 for hot[0]. With two goods, top is hot[1] and bommon copies it. With
            // one, all three slots get hot[0]. The default label must stay first so that larger
            // lists fall through both cases, and a null list throws at the switch.
            default:
                bommon = hot.get(2);
            case 2:
                top = hot.get(1);
                if (bommon == null) bommon = top;
            case 1:
                left = hot.get(0);
                if (top == null) {
                    top = left;
                    bommon = left;
                }
                break;
            // Case 0 sits after the break, so a list with one or more goods never reaches it.
            case 0:
                // With no goods, the listener hears noGoods and the images are cleared and no
                // longer open any goods.
                if (mListener != null)
                    mListener.noGoods();
                holder.ivSchoolShopImgLeft.setOnClickListener(null);
                Glide.with(mContext).load((String) null).into(holder.ivSchoolShopImgLeft);
                holder.ivSchoolShopImgTop.setOnClickListener(null);
                Glide.with(mContext).load((String) null).into(holder.ivSchoolShopImgTop);
                holder.ivSchoolShopImgBommon.setOnClickListener(null);
                Glide.with(mContext).load((String) null).into(holder.ivSchoolShopImgBommon);
                break;
        }
        // left is non-null whenever the list had at least one good, and by then top and bommon are
        // set too, so the three loads below never get a null bean.
        if (left != null) {
            holder.ivSchoolShopImgLeft.setOnClickListener(this);
            // Glide reads and writes the plain view tag during into(), so the goods bean is
            // stored under a keyed tag for onClick to read.
            Glide.with(mContext).load(left.getImg()).error(R.mipmap.ic_default_school_shop_goods).into(holder.ivSchoolShopImgLeft);
            holder.ivSchoolShopImgLeft.setTag(R.id.iv_school_shop_img_left, left);
            holder.ivSchoolShopImgTop.setOnClickListener(this);
            Glide.with(mContext).load(top.getImg()).error(R.mipmap.ic_default_school_shop_goods).into(holder.ivSchoolShopImgTop);
            // All three images use the same tag key, so onClick can read the bean with one key
            // whichever image was tapped.
            holder.ivSchoolShopImgTop.setTag(R.id.iv_school_shop_img_left, top);
            holder.ivSchoolShopImgBommon.setOnClickListener(this);
            Glide.with(mContext).load(bommon.getImg()).error(R.mipmap.ic_default_school_shop_goods).into(holder.ivSchoolShopImgBommon);
            holder.ivSchoolShopImgBommon.setTag(R.id.iv_school_shop_img_left, bommon);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three hot images register this adapter as their listener, so the keyed tag
        // holds the SchoolShopGoodsBean last stored there by setHot.
        SchoolShopGoodsBean goodsBean = (SchoolShopGoodsBean) v.getTag(R.id.iv_school_shop_img_left);
        if (mListener != null)
            mListener.goodsClick(goodsBean);
    }

    /**
     * The ordinals, 0 to 3 in declaration order, are the view type values. Reordering the
     * constants changes which layout each bean type gets and what the default of 0 maps to.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_BANNER,
        ITEM_TYPE_HOT,
        ITEM_TYPE_MORE,
        ITEM_TYPE_DISCOUNT_COUPON_SHOP
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.banner)
        Banner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class HotViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_school_shop_img_left)
        ImageView ivSchoolShopImgLeft;
        @Bind(R.id.iv_school_shop_img_top)
        ImageView ivSchoolShopImgTop;
        @Bind(R.id.iv_school_shop_img_bommon)
        ImageView ivSchoolShopImgBommon;
        @Bind(R.id.tv_item_title)
        TextView tv_item_title;
        @Bind(R.id.tv_check_more)
        TextView tv_check_more;
        int mPos;

        public void setPos(int pos) {
            mPos = pos;
        }

        public HotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void setMore(final MoreViewHolder holder, final SchoolsShopMainBean schoolsShopMainBean) {
        holder.tvMoreTitle.setText(schoolsShopMainBean.getName());
        holder.tvCheckMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.checkMore(schoolsShopMainBean.getColumn_id(), schoolsShopMainBean.getName());
            }
        });
        final List<SchoolShopGoodsBean> shopBean = schoolsShopMainBean.getData().getMore();
        // The cache key is the row position, so a recycled holder bound at a new position gets
        // that position's adapter, and one adapter per position stays in the map.
        SchoolShopMainClassityAdapter adapter = mSchoolShopsAdapters.get(holder.mPos);
        // On a cache miss, a new adapter is created, cached and attached to the grid. On a hit,
        // its data is swapped through setmDatas and it is attached to this grid.
        if (adapter == null) {
            adapter = new SchoolShopMainClassityAdapter(mContext, shopBean, R.layout.item_school_shop_goods);
            mSchoolShopsAdapters.put(holder.mPos, adapter);
            holder.gridGoods.setAdapter(adapter);
        } else {
            adapter.setmDatas(shopBean);
            holder.gridGoods.setAdapter(adapter);
        }
        // The handler uses the shopBean list captured for this bind, which is the list now in the
        // grid's adapter, so the grid position indexes it directly.
        holder.gridGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null)
                    mListener.goodsClick(shopBean.get(position));
            }
        });
    }

    public static class MoreViewHolder extends RecyclerView.ViewHolder {
        int mPos;
        @Bind(R.id.tv_more_title)
        TextView tvMoreTitle;
        @Bind(R.id.tv_check_more)
        TextView tvCheckMore;
        @Bind(R.id.grid_goods)
        MyGridView gridGoods;

        public void setPos(int pos) {
            mPos = pos;
        }

        public MoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void setDiscount(DiscountViewHolder holder, SchoolsShopMainBean schoolsShopMainBean) {
        SchoolShopsMainDiscountAdapter adapter = mSchoolShopsMainDiscountAdapter.get(holder.mPos);
        // Each bind sets a fresh horizontal LinearLayoutManager on the nested list before its
        // adapter is set or refreshed.
        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerDiscount.setLayoutManager(ms);
        List<Object> list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        if (adapter == null) {
            adapter = new SchoolShopsMainDiscountAdapter(mContext, list);
            holder.recyclerDiscount.setAdapter(adapter);
        } else {
            adapter.setmDatas(list);
        }
    }

    public static class DiscountViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.recycler_discount)
        RecyclerView recyclerDiscount;
        int mPos;

        public void setPos(int pos) {
            mPos = pos;
        }

        public DiscountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for taps in the shop list: bannerClick gets the BannerBean at the tapped index,
     * checkMore gets a section's column id and name, goodsClick gets a tapped good, and noGoods
     * fires when a hot section has none.
     */
    public interface OnSchoolShopAdapterClickListener {
        void bannerClick(BannerBean bean);

        void checkMore(String id, String name);

        void goodsClick(SchoolShopGoodsBean bean);

        void noGoods();
    }
}
