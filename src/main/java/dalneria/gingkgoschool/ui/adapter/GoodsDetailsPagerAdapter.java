/*
 * Serves a caller-supplied fragment list to a ViewPager, one page per fragment, and labels the
 * pages from a fixed three-entry title array.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class GoodsDetailsPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mViewList;
    /**
     * getPageTitle indexes this array directly, so the fragment list must hold no more than three
     * pages.
     */
    private String[] titles = {"商品", "详情", "评价"};
    private Context mContext;
    private TabLayout tabLayout;

    public GoodsDetailsPagerAdapter(FragmentManager manager, List<Fragment> mViewList, Context context, TabLayout tabLayout) {
        super(manager);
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
