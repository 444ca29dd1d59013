/*
 * Feeds a RecyclerView with a mixed list of SchoolMainBean sections. Each bean's numeric type
 * string picks one of six ITEM_TYPE view types, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills it from the bean's SchoolTypeBean data. Html, goods and shop sections
 * each host a nested adapter, cached in three maps keyed by adapter position, so a rebind reuses
 * the existing child adapter and only hands it new data. Taps are forwarded to the
 * OnSchoolMainItemClickListener given at construction when it is non-null, and clear() empties the
 * caches.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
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
import dalneria.gingkgoschool.bean.SchoolExclusiveShopBean;
import dalneria.gingkgoschool.bean.SchoolMainBean;
import dalneria.gingkgoschool.bean.SchoolMainGoodsBean;
import dalneria.gingkgoschool.bean.SchoolMainHtmlBean;
import dalneria.gingkgoschool.bean.SchoolShopBean;
import dalneria.gingkgoschool.bean.SchoolTypeBean;
import dalneria.gingkgoschool.ui.activity.LoginActivity;
import dalneria.gingkgoschool.ui.adapter.impl.OnSchoolMainItemClickListener;
import dalneria.gingkgoschool.ui.view.MyGridView;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.ViewUtils;

public class SchoolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SchoolMainBean> mData;
    private Context mContext;
    private OnSchoolMainItemClickListener mListener;
    /**
     * Child adapters keyed by the adapter position of the section that owns them; filled lazily by
     * setHtml, setGoods and setShops and emptied only by clear().
     */
    Map<Integer, SchoolHtmlAdapter> mHtmlAdapters = new HashMap<>();
    Map<Integer, SchoolGoodsPageAdapter> mSchoolGoodsPageAdapters = new HashMap<>();
    Map<Integer, SchoolShopsAdapter> mSchoolShopsAdapters = new HashMap<>();

    /**
     * The ordinal of each constant is the view-type integer RecyclerView sees; getItemViewType and
     * onCreateViewHolder both use ordinal(), so they stay in step if the order changes.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_BANNER,//轮播图
        ITEM_TYPE_HTML,//html
        ITEM_TYPE_GOOD_GOODS,//好物分类
        ITEM_TYPE_HOT_GOODS,//热门商品
        ITEM_TYPE_SHOPS,//推荐商家
        ITEM_TYPE_EXCLUSIVE_SHOP//专属商品
    }

    /**
     * The list is kept by reference, so changes made to it by the caller are what getItemCount and
     * the bind methods read.
     */
    public SchoolAdapter(Context context, List<SchoolMainBean> data, OnSchoolMainItemClickListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }

    /**
     * Each branch tests a different ordinal, so at most one holder is built; a viewType matching
     * none of them returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == ITEM_TYPE.ITEM_TYPE_BANNER.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_xrecycler_banner, parent, false);
            holder = new BannerViewHolder(view);
        }
        if (viewType == ITEM_TYPE.ITEM_TYPE_HTML.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_xrecycler_html, parent, false);
            holder = new HtmlViewHolder(view);
        }
        // Good-goods and hot-goods rows share one layout and differ only in the childType set
        // here, which onBindViewHolder later reads to choose between the rec and hot lists.
        if (viewType == ITEM_TYPE.ITEM_TYPE_GOOD_GOODS.ordinal() || viewType == ITEM_TYPE.ITEM_TYPE_HOT_GOODS.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_xrecycler_goods, parent, false);
            holder = new GoodsViewHolder(view);
            int i = viewType == ITEM_TYPE.ITEM_TYPE_GOOD_GOODS.ordinal() ? GoodsViewHolder.GOOD_GOODS : GoodsViewHolder.HOT_GOODS;
            ((GoodsViewHolder) holder).setChildType(i);
        }
        if (viewType == ITEM_TYPE.ITEM_TYPE_SHOPS.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_xrecycler_shops, parent, false);
            holder = new ShopsViewHolder(view);
        }
        if (viewType == ITEM_TYPE.ITEM_TYPE_EXCLUSIVE_SHOP.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_xrecycler_exclusive_shop, parent, false);
            holder = new ExclusiveShopViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Amounts to mData.size(); mData must be non-null.
        return mData.size() > 0 ? mData.size() : 0;
    }

    /**
     * Maps the bean's type code to an ordinal: 1 banner, 2 html, 3 good goods, 4 hot goods, 5
     * shops, 6 exclusive shop.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        SchoolMainBean schoolMainBean = mData.get(position);
        // Integer.valueOf throws NumberFormatException when the type string is null or not a
        // decimal integer.
        int type = Integer.valueOf(schoolMainBean.getType());
        switch (type) {
            case 1:
                viewType = ITEM_TYPE.ITEM_TYPE_BANNER.ordinal();
                break;
            case 2:
                viewType = ITEM_TYPE.ITEM_TYPE_HTML.ordinal();
                break;
            case 3:
                viewType = ITEM_TYPE.ITEM_TYPE_GOOD_GOODS.ordinal();
                break;
            case 4:
                viewType = ITEM_TYPE.ITEM_TYPE_HOT_GOODS.ordinal();
                break;
            case 5:
                viewType = ITEM_TYPE.ITEM_TYPE_SHOPS.ordinal();
                break;
            case 6:
                viewType = ITEM_TYPE.ITEM_TYPE_EXCLUSIVE_SHOP.ordinal();
                break;
            // Any other code leaves viewType at 0, which is ITEM_TYPE_BANNER's ordinal, so such
            // rows get a banner holder.
            default:
                break;
        }
        return viewType;
    }

    /**
     * Dispatches on the holder's class. Every holder that owns a cached child adapter gets setPos
     * before its helper runs, because the helper reads mPos as the cache key.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SchoolMainBean schoolMainBean = mData.get(position);
        SchoolTypeBean data = schoolMainBean.getData();
        if (holder instanceof BannerViewHolder) {
            initBanner(((BannerViewHolder) holder).banner, data.getBanner());
        } else if (holder instanceof HtmlViewHolder) {
            HtmlViewHolder htmlViewHolder = (HtmlViewHolder) holder;
            htmlViewHolder.setPos(position);
            setHtml((HtmlViewHolder) holder, data.getHtml());
        } else if (holder instanceof GoodsViewHolder) {
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            goodsViewHolder.setPos(position);
            // childType picks the list: GOOD_GOODS binds data.getRec(), any other value
            // data.getHot(); the section title comes from the bean itself.
            setGoods((GoodsViewHolder) holder, ((GoodsViewHolder) holder).childType == GoodsViewHolder.GOOD_GOODS ? data.getRec() : data.getHot(), schoolMainBean.getTitle());
        } else if (holder instanceof ShopsViewHolder) {
            ShopsViewHolder shopsViewHolder = (ShopsViewHolder) holder;
            shopsViewHolder.setPos(position);
            setShops(shopsViewHolder, data.getRec_shop());
        } else if (holder instanceof ExclusiveShopViewHolder) {
            ExclusiveShopViewHolder exclusiveShopViewHolder = (ExclusiveShopViewHolder) holder;
            exclusiveShopViewHolder.setPos(position);
            setExclusiveShops(exclusiveShopViewHolder, data.getExclusive());
        }
    }

    /**
     * Collects image URLs in list order, so a banner index can be looked up directly in list.
     */
    private void initBanner(Banner banner, List<BannerBean> list) {
        List<String> urls = new ArrayList<>();
        for (BannerBean bean : list) {
            urls.add(bean.getImg_url());
        }
        // The loader receives each entry of urls as path, so the String cast holds for every
        // image.
        banner.setBannerStyle(0).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                ViewUtils.setRoundImageView(context, imageView, (String) path, R.mipmap.ic_default_school_shop, 2);
            }
        })
                .setImages(urls) //设置图片路径
                .isAutoPlay(true)//设置是否自动播放
                .setDelayTime(8000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // position indexes urls, which has one entry per bean in list order, so
                        // list.get(position) returns the tapped bean.
                        if (mListener != null)
                            mListener.bannerClick(list.get(position));
                    }
                })
                .setViewPager()
                .start();
    }

    private void setHtml(HtmlViewHolder holder, List<SchoolMainHtmlBean> htmlBean) {
        MyGridView gridHtml = holder.gridHtml;
        // One column per entry, so all entries sit in a single row.
        gridHtml.setNumColumns(htmlBean.size());
        // Reuses the adapter cached for this position and hands it the new list; only the first
        // bind at a position creates one.
        SchoolHtmlAdapter htmlAdapter = mHtmlAdapters.get(holder.mPos);
        if (htmlAdapter == null) {
            htmlAdapter = new SchoolHtmlAdapter(mContext, htmlBean, R.layout.item_school_child_html);
            mHtmlAdapters.put(holder.mPos, htmlAdapter);
        } else
            htmlAdapter.setmDatas(htmlBean);
        gridHtml.setAdapter(htmlAdapter);
        gridHtml.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // htmlBean is the list just given to the adapter on this bind, so position selects
                // the tapped entry.
                if (mListener != null)
                    mListener.htmlClick(htmlBean.get(position));
            }
        });
    }

    /**
     * Splits the goods into pages of three for the ViewPager. It then sets the title, its icon,
     * the page count and the current-page label, and attaches a cached or new
     * SchoolGoodsPageAdapter.
     */
    private void setGoods(GoodsViewHolder goodsViewHolder, List<SchoolMainGoodsBean> htmlBean, String title) {
        List<List<SchoolMainGoodsBean>> data = new ArrayList<>();
        int page = 0;
        // Page count is the size divided by three, rounded up: 7 goods give 3 pages, 6 give 2, and
        // 0 gives 0.
        if (htmlBean.size() != 0)
            if (htmlBean.size() % 3 == 0) {
                page = htmlBean.size() / 3;
            } else {
                page = htmlBean.size() / 3 + 1;
            }
        // Written before the loop, because the loop counts page down to 0.
        goodsViewHolder.tvGoodsCount.setText(page + "");
        List<SchoolMainGoodsBean> childData = null;
        // Each time a new chunk starts, the previous chunk is appended and page decremented. When
        // page reaches 1, the current chunk is appended at once, and later items still land in it
        // because data holds the same list object. For 7 goods, [0-2] and [3-5] are appended at
        // i=3 and i=6, and [6] right after, giving 3 pages. For 6 goods, [3-5] is appended at i=3
        // and filled by i=4 and 5.
        for (int i = 0; i < htmlBean.size(); i++) {
            if (i % 3 == 0) {
                if (childData != null) {
                    data.add(childData);
                    page--;
                }
                childData = new ArrayList<>();
            }
            childData.add(htmlBean.get(i));
            if (page == 1) {
                data.add(childData);
                page--;
            }
        }
        goodsViewHolder.tvGoodsTitle.setText(title);
        // isHotType only reaches a newly created page adapter; a cached one keeps the flag it was
        // built with.
        boolean isHotType;
        Drawable left;
        if (goodsViewHolder.childType == GoodsViewHolder.GOOD_GOODS) {
            isHotType = false;
            left = mContext.getResources().getDrawable(R.mipmap.ic_school_goods_recommend);
        } else {
            isHotType = true;
            left = mContext.getResources().getDrawable(R.mipmap.ic_school_hot_recommend);
        }
        goodsViewHolder.tvGoodsTitle.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
        // With no goods the label shows the pager's current item unchanged; otherwise it shows the
        // one-based index, so item 0 shows 1.
        if (htmlBean.size() == 0)
            goodsViewHolder.tvGoodsIndex.setText(goodsViewHolder.recyclerViewGoods.getCurrentItem() + "");
        else
            goodsViewHolder.tvGoodsIndex.setText((goodsViewHolder.recyclerViewGoods.getCurrentItem() + 1) + "");
        // Same position cache as setHtml: a hit only receives the new pages through upData.
        SchoolGoodsPageAdapter goodsAdapter = mSchoolGoodsPageAdapters.get(goodsViewHolder.mPos);
        if (goodsAdapter == null) {
            goodsAdapter = new SchoolGoodsPageAdapter(mContext, data, isHotType, new SchoolGoodsPageAdapter.OnGoodsItemClickListener() {
                @Override
                public void goodsClick(SchoolMainGoodsBean bean) {
                    if (mListener != null)
                        mListener.goodsClick(bean);
                }
            });
            mSchoolGoodsPageAdapters.put(goodsViewHolder.mPos, goodsAdapter);
        } else
            goodsAdapter.upData(data);
        goodsViewHolder.recyclerViewGoods.setAdapter(goodsAdapter);
        // setOnPageChangeListener replaces the listener from any earlier bind of this holder, so
        // only one listener updates the index label.
        goodsViewHolder.recyclerViewGoods.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                goodsViewHolder.tvGoodsIndex.setText((position + 1) + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * A new horizontal LinearLayoutManager is set on every bind. The SchoolShopsAdapter comes from
     * the position cache, or is created and stored there.
     */
    private void setShops(ShopsViewHolder shopsViewHolder, List<SchoolShopBean> shopBean) {
        RecyclerView gridHtml = shopsViewHolder.recyclerView_shop;
        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        gridHtml.setLayoutManager(ms);
        SchoolShopsAdapter shopsAdapter = mSchoolShopsAdapters.get(shopsViewHolder.mPos);
        if (shopsAdapter == null) {
            shopsAdapter = new SchoolShopsAdapter(mContext, shopBean, new SchoolShopsAdapter.OnItemClickListener() {
                @Override
                public void itemClick(SchoolShopBean bean) {
                    if (mListener != null)
                        mListener.shopClick(bean);
                }
            });
            mSchoolShopsAdapters.put(shopsViewHolder.mPos, shopsAdapter);
        } else
            shopsAdapter.setmDatas(shopBean);
        gridHtml.setAdapter(shopsAdapter);
    }

    /**
     * Fills the exclusive-shop card. Glide loads the logo, the main image and two product images,
     * each with a fallback drawable on error. The description and the formatted store name are
     * set, and the collect button's look follows is_collection.
     */
    private void setExclusiveShops(final ExclusiveShopViewHolder holder, final SchoolExclusiveShopBean exclusiveShopBean) {
        Glide.with(mContext).load(exclusiveShopBean.getLogo()).error(R.mipmap.head_icon).into(holder.ivSchoolShopHead);
        Glide.with(mContext).load(exclusiveShopBean.getBig_img()).error(R.mipmap.ic_default_school_shop_goods).into(holder.ivSchoolShopImgLeft);
        String url1 = "", url2 = "";
        // getPro_img() may be null or hold fewer than two URLs. The exception is swallowed, so
        // url1 keeps a first entry that was already read, and the rest keep their initial value.
        try {
            url1 = exclusiveShopBean.getPro_img().get(0);
            url2 = exclusiveShopBean.getPro_img().get(1);
        } catch (Exception e) {

        }
        Glide.with(mContext).load(url1).error(R.mipmap.ic_default_school_shop_goods).into(holder.ivSchoolShopImgTop);
        Glide.with(mContext).load(url2).error(R.mipmap.ic_default_school_shop_goods).into(holder.ivSchoolShopImgBommon);
        holder.tvSchoolShopMsg.setText(exclusiveShopBean.getDesc());
        // The store name fills the placeholder in the schoolMainExclusiveShopName format string.
        holder.tvSchoolShopName.setText(String.format(mContext.getResources().getString(R.string.schoolMainExclusiveShopName), exclusiveShopBean.getStore_name()));
        // "0" means not yet collected: the button is filled and enabled. Any other value shows it
        // outlined and disabled, so it no longer delivers clicks.
        if (exclusiveShopBean.getIs_collection().equals("0")) {
            holder.tvSchoolShopCollection.setText("收藏");
            holder.tvSchoolShopCollection.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvSchoolShopCollection.setBackgroundResource(R.drawable.shape_solid_007cc3_big);
            holder.tvSchoolShopCollection.setEnabled(true);
        } else {
            holder.tvSchoolShopCollection.setText("已收藏");
            holder.tvSchoolShopCollection.setTextColor(mContext.getResources().getColor(R.color.x007cc3));
            holder.tvSchoolShopCollection.setBackgroundResource(R.drawable.shape_empty_007cc3_big);
            holder.tvSchoolShopCollection.setEnabled(false);
        }
        holder.tvSchoolShopCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to the login screen instead of the listener
                // being notified.
                if (!AppUtils.IsLogin())
                    LoginActivity.start(mContext);
                else {
                    if (mListener != null)
                        mListener.collection(exclusiveShopBean);
                }
            }
        });
        // A tap anywhere else on the row reports the whole shop bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.exclusiveShopsClick(exclusiveShopBean);
            }
        });

    }

    /**
     * Drops all cached child adapters, so later binds build new ones instead of reusing adapters
     * tied to old positions.
     */
    public void clear() {
        mHtmlAdapters.clear();
        mSchoolGoodsPageAdapters.clear();
        mSchoolShopsAdapters.clear();
    }

    /**
     * Holds only the banner and has no position field, since the banner keeps no cached child
     * adapter.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.banner)
        Banner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class HtmlViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.grid_html)
        MyGridView gridHtml;
        /**
         * Position from the last onBindViewHolder call; setHtml reads it as its cache key.
         */
        int mPos;

        public HtmlViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setPos(int pos) {
            this.mPos = pos;
        }
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_goods_title)
        TextView tvGoodsTitle;
        @Bind(R.id.tv_goods_index)
        TextView tvGoodsIndex;
        @Bind(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @Bind(R.id.recyclerView_goods)
        ViewPager recyclerViewGoods;
        /**
         * Values for childType; they differ from the bean type codes 3 and 4 and from the
         * ITEM_TYPE ordinals.
         */
        public static final int GOOD_GOODS = 1, HOT_GOODS = 2;
        /**
         * Set once in onCreateViewHolder. If it is never set it stays 0, which the bind code
         * treats as hot goods.
         */
        int childType;
        /**
         * Position from the last bind; setGoods uses it to find the cached page adapter.
         */
        int mPos;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setPos(int pos) {
            this.mPos = pos;
        }

        public void setChildType(int childType) {
            this.childType = childType;
        }

    }

    public static class ShopsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.recyclerView_shop)
        RecyclerView recyclerView_shop;
        /**
         * Position from the last bind; setShops uses it as the key into mSchoolShopsAdapters.
         */
        int mPos;

        public ShopsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setPos(int pos) {
            this.mPos = pos;
        }
    }

    public static class ExclusiveShopViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_school_shop_head)
        ImageView ivSchoolShopHead;
        @Bind(R.id.tv_school_shop_name)
        TextView tvSchoolShopName;
        @Bind(R.id.tv_school_shop_collection)
        TextView tvSchoolShopCollection;
        @Bind(R.id.tv_school_shop_msg)
        TextView tvSchoolShopMsg;
        @Bind(R.id.iv_school_shop_img_left)
        ImageView ivSchoolShopImgLeft;
        @Bind(R.id.iv_school_shop_img_top)
        ImageView ivSchoolShopImgTop;
        @Bind(R.id.iv_school_shop_img_bommon)
        ImageView ivSchoolShopImgBommon;

        int mPos;

        public ExclusiveShopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setPos(int pos) {
            this.mPos = pos;
        }
    }
}
