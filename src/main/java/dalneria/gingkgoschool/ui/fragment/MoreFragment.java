/*
 * Fragment that shows only the under-development layout and does no view setup or data loading.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.os.Bundle;
import android.view.View;

import dalneria.gingkgoschool.R;

public class MoreFragment extends BaseFragment {
    private static final String TAG = "MineFragment";

    @Override
    public int getLayoutId() {
        return R.layout.layout_underdevelopment_empty;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }
}
