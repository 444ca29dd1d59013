/*
 * Pages a fixed list of fragments and labels each page from a parallel title array.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment pager whose page titles come from the caller; titles[i] belongs to fragments.get(i).
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mViewList;
    private String[] titles;

    public MyFragmentPagerAdapter(FragmentManager manager, List<Fragment> viewList, String[] titles) {
        super(manager);
        this.mViewList = viewList;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list, so the titles array needs at least as many
        // entries or getPageTitle throws.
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
