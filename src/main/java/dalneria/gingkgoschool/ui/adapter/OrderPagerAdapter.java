package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The page count follows mViewList, but titles come from a fixed two-entry array, so getPageTitle
 * needs a position below 2.
 */
public class OrderPagerAdapter extends MyFragmentPagerAdapter {
    private Context mContext;
    private TabLayout tabLayout;

    public OrderPagerAdapter(FragmentManager fm, List<Fragment> mViewList, Context context, TabLayout tabLayout) {
        super(fm, mViewList, new String[]{"订单状态", "订单详情"});
        this.mContext = context;
        this.tabLayout = tabLayout;
    }

}
