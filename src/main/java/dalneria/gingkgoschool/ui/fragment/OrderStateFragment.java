/*
 * Shows the order status history as a list. initData creates the backing list and adapter, and
 * initView attaches that adapter, so initData has to run first. The host hands in new entries
 * through setData, which refills the same list object and tells the adapter to redraw.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.OrderStateBean;
import dalneria.gingkgoschool.ui.adapter.OrderStateAdapter;

public class OrderStateFragment extends BaseFragment {
    private List<OrderStateBean> mData;
    private OrderStateAdapter mAdapter;
    @Bind(R.id.list_order_state)
    ListView listOrderState;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_state;

    }
    @Override
    protected void initData() {
        mData = new ArrayList<>();
        mAdapter = new OrderStateAdapter(mActivity, mData, R.layout.item_order_state);
    }
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        listOrderState.setAdapter(mAdapter);

    }
    /**
     * A null list is ignored and the current entries stay on screen; an empty list clears them.
     */
    public void setData(List<OrderStateBean> list) {
        if(list!=null){
            mData.clear();
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}
