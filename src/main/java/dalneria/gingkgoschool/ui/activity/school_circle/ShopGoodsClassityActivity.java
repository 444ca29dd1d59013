/*
 * Lists the goods categories of one store, whose id comes in the "id" extra and is handed to the
 * presenter in initView. The presenter answers through getGoodsClassityData, which replaces the
 * rows and passes them to the adapter. Tapping a row, or the all-goods view, opens the category
 * details screen for the same store.
 */
package dalneria.gingkgoschool.ui.activity.school_circle;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolShopGoodsClassityBean;
import dalneria.gingkgoschool.presenter.ShopGoodsClassityPresenter;
import dalneria.gingkgoschool.ui.activity.AppCompatBaseActivity;
import dalneria.gingkgoschool.ui.activity.view_impl.IShopGoodsClassityView;
import dalneria.gingkgoschool.ui.adapter.SchoolShopGoodsClassityAdapter;
import dalneria.gingkgoschool.ui.view.CommonTitleView;
import dalneria.gingkgoschool.ui.view.MyListView;

public class ShopGoodsClassityActivity extends AppCompatBaseActivity implements AdapterView.OnItemClickListener,IShopGoodsClassityView {

    @Bind(R.id.title)
    CommonTitleView title;
    @Bind(R.id.list_goods_classity)
    MyListView listGoodsClassity;
    private SchoolShopGoodsClassityAdapter mAdapter;
    private String mCid;
    /**
     * Shared with the adapter: it is both the adapter's starting list and the list passed to
     * setmDatas, and row clicks index into it.
     */
    List<SchoolShopGoodsClassityBean> mData;
    public static final String ID="id";
    private ShopGoodsClassityPresenter mPresenter;

    @Override
    public int contentView() {
        return R.layout.activity_shop_goods_classity;
    }

    @Override
    public void initData() {
        mData=new ArrayList<>();
        mCid = getIntent().getStringExtra(ID);
    }

    @Override
    public void initView() {
        mAdapter=new SchoolShopGoodsClassityAdapter(this,mData,R.layout.item_school_shop_classity);
        listGoodsClassity.setAdapter(mAdapter);
        listGoodsClassity.setOnItemClickListener(this);
        mPresenter=new ShopGoodsClassityPresenter(this,mCid);
    }

    @OnClick(R.id.tv_all_goods)
    public void onViewClicked() {
        // Passes the store id with the fixed category id "0" and a fixed title string, instead of
        // a row's values.
        SchoolShopGoodsClassityDetailsActivity.start(this,mCid,"0","全部商品");
    }

    @Override
    public void getGoodsClassityData(List<SchoolShopGoodsClassityBean> list) {
        // Clearing and refilling keeps the same list object, which the adapter already holds.
        mData.clear();
        mData.addAll(list);
        mAdapter.setmDatas(mData);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's column id and name become the category id and title of the details screen.
        SchoolShopGoodsClassityBean bean = mData.get(position);
        SchoolShopGoodsClassityDetailsActivity.start(this,mCid,bean.getColumn_id(),bean.getName());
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

    /**
     * Only the store id travels as an extra.
     */
    public static void start(Context context,String id){
        Intent intent=new Intent(context,ShopGoodsClassityActivity.class);
        intent.putExtra(ID,id);
        context.startActivity(intent);
    }
}
