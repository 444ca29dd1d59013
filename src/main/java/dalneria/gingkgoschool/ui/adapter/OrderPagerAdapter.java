/*
 * Pages a caller-supplied list of fragments, one per tab. The page count follows the fragment
 * list, while page titles come by position from a fixed array of two entries.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class OrderPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mViewList;
    private Context mContext;
    /**
     * Tab titles, indexed by the same position as the fragments in mViewList.
     */
    private String[] titles = {"订单状态", "订单详情"};
    private TabLayout tabLayout;

    public OrderPagerAdapter(FragmentManager fm, List<Fragment> mViewList, Context context, TabLayout tabLayout) {
        super(fm);
        this.mViewList = mViewList;
        this.mContext = context;
        this.tabLayout = tabLayout;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mViewList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
