/*
 * Fragment that lists goods evaluations and shows a text when the list is empty. mData is the one
 * list object handed to EvaluateListAdapter: initData creates it before initView builds the
 * adapter. setData later refills that same list in place and notifies the adapter once it exists,
 * so data set either before or after view creation is shown.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.EvaluateBean;
import dalneria.gingkgoschool.ui.adapter.EvaluateListAdapter;

public class GoodsEvaluateFragment extends BaseFragment {
    /**
     * Holds the most recently created instance; each newInstance call overwrites it.
     */
    private static GoodsEvaluateFragment fragment = null;

    /**
     * Each goods screen gets its own fragment.
     */
    public static GoodsEvaluateFragment newInstance() {
        fragment = new GoodsEvaluateFragment();
        return fragment;
    }


    @Bind(R.id.list_evaluate)
    ListView listEvaluate;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private List<EvaluateBean> mData;
    private EvaluateListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_evaluate;
    }

    @Override
    protected void initData() {
        if (mData == null) {
            mData = new ArrayList<>();
        }
    }

    /**
     * list must be non-null, since addAll is called on it. The contents are replaced but the list
     * object is kept, because it is the object passed to the adapter in initView.
     */
    public void setData(List<EvaluateBean> list) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        mData.addAll(list);
        // Before initView has run there is no adapter to notify; the copied data is picked up when
        // the adapter is built.
        if (mActivity != null && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        mAdapter = new EvaluateListAdapter(mActivity, mData, R.layout.item_evaluate_list);
        listEvaluate.setAdapter(mAdapter);
        // The list view shows tvEmpty in place of the rows while the adapter has no items.
        listEvaluate.setEmptyView(tvEmpty);
    }
}
