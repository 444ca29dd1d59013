/*
 * Shows one store's goods for one category in a two-column staggered grid with pull-to-refresh and
 * load-more paging. Store id, category id and title arrive as intent extras; initData turns them
 * into the request map, and initView builds the list and then the presenter. Each pull calls
 * setPage on that presenter. Replies come back through getClassityDetails, which replaces the rows
 * after a refresh and appends them after a load-more, while cancal only ends the pull animations.
 * The refresh and loadMore flags and mPage are the state shared between the pull callbacks and the
 * reply callbacks.
 */
package dalneria.gingkgoschool.ui.activity.school_circle;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolShopGoodsBean;
import dalneria.gingkgoschool.presenter.SchoolShopGoodsClassityDetailsPresenter;
import dalneria.gingkgoschool.ui.activity.AppCompatBaseActivity;
import dalneria.gingkgoschool.ui.activity.view_impl.ISchoolShopGoodsClassityDetailsView;
import dalneria.gingkgoschool.ui.adapter.SchoolShopMainGoodsAdapter;
import dalneria.gingkgoschool.ui.adapter.impl.OnRershItemClickListener;
import dalneria.gingkgoschool.ui.view.CommonTitleView;

public class SchoolShopGoodsClassityDetailsActivity extends AppCompatBaseActivity implements ISchoolShopGoodsClassityDetailsView, OnRershItemClickListener,XRecyclerView.LoadingListener {

    @Bind(R.id.title)
    CommonTitleView title;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    public static final String STORE_ID="store_id";
    public static final String CLASSITY_ID="classity_id";
    public static final String CLASSITY_NAME="classity_name";
    private SchoolShopMainGoodsAdapter mAdapter;
    private SchoolShopGoodsClassityDetailsPresenter mPresenter;
    private List<SchoolShopGoodsBean> mData;
    /**
     * The same map object is handed to the presenter in initView, so the keys set in initData are
     * the ones it receives.
     */
    private Map<String, String> mParems;
    private String mId;
    private String mTitle;
    private String mStoreId;

    @Override
    public int contentView() {
        return R.layout.activity_school_shop_goods_classity_details;
    }

    @Override
    public void initData() {
        mData=new ArrayList<>();
        mParems=new HashMap<>();
        mStoreId = getIntent().getStringExtra(STORE_ID);
        mId=getIntent().getStringExtra(CLASSITY_ID);
        mTitle = getIntent().getStringExtra(CLASSITY_NAME);
        // page_num is sent as the string "8". store_id and column_id hold whatever the extras
        // held, which is null if the caller left one out.
        mParems.put("page_num","8");
        mParems.put("store_id",mStoreId);
        mParems.put("column_id",mId);
    }


    @Override
    public void initView() {
        title.setTitle(mTitle);
        mAdapter=new SchoolShopMainGoodsAdapter(this,mData,this);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setEmptyView(tv_empty);
        recyclerView.setLoadingMoreProgressStyle(18);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        mPresenter=new SchoolShopGoodsClassityDetailsPresenter(this,mParems);
    }

    @Override
    public void getClassityDetails(List<SchoolShopGoodsBean> list) {

        // After a refresh the old rows are cleared before this reply is added, so the list
        // restarts from page 1.
        if (refresh){
            recyclerView.refreshComplete();
            refresh=!refresh;
            mData.clear();
        }

        if(loadMore){
            recyclerView.loadMoreComplete();
            loadMore=loadMore?false:true;
            // An empty or null page turns load-more off; onRefresh turns it back on.
            if (list==null||list.size()==0){
                recyclerView.setLoadingMoreEnabled(false);
            }
        }
        // With neither flag set, as on the first load, the rows are simply appended.
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancal() {
        // Ends whichever pull animation is running, without touching the data or the flags.
        if (refresh){
            recyclerView.refreshComplete();
        }

        if(loadMore){
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void showLoadDialog(String msg) {
        showDialog(msg);
    }

    @Override
    public void closeLoadDialog() {
        hideDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        title.onRequestPermissionsResult(requestCode,grantResults);
    }

    @Override
    public void onItemClik(int pos) {
        // pos indexes mData directly, which works because the adapter was built over this same
        // list.
        SchoolShopGoodsBean bean = mData.get(pos);
        SchoolGoodsDetailsActivity.start(this,bean.getPro_id(),bean.getStore_id());
    }

    boolean refresh;
    boolean loadMore;
    /**
     * Page counter starting at 1; onRefresh resets it and onLoadMore advances it.
     */
    int mPage=1;
    @Override
    public void onRefresh() {
        mPage=1;
        refresh=true;
        // Re-enables load-more in case an earlier empty page switched it off.
        recyclerView.setLoadingMoreEnabled(true);
        mPresenter.setPage(mPage);
    }

    private String TAG="SchoolShopGoodsClassityDetailsActivity";
    @Override
    public void onLoadMore() {
        Log.e(TAG, "onLoadMore: "+mPage );
        // A pull whose reply failed is still set: a failed refresh must not clear this page, and
        // a failed load-more asks for its page again.
        refresh=false;
        // Example: after a refresh mPage is 1. The first load-more finds loadMore false and asks
        // for page 2. Its reply clears loadMore, so the next pull asks for page 3. If the page-2
        // reply fails instead, loadMore stays true and the next pull asks for page 2 again.
        if (!loadMore)
            mPage++;
        loadMore=true;
        mPresenter.setPage(mPage);
    }

    /**
     * Opens the screen with the store id, category id and title as extras, which initData reads
     * back.
     */
    public static void start(Context context,String sId,String id,String name){
        Intent intent = new Intent(context, SchoolShopGoodsClassityDetailsActivity.class);
        intent.putExtra(STORE_ID,sId);
        intent.putExtra(CLASSITY_ID,id);
        intent.putExtra(CLASSITY_NAME,name);
        context.startActivity(intent);
    }
}
