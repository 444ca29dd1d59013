package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pager of the search result tabs; titles[i] is the tab title of fragments.get(i).
 */
public class ShopSearchResultPagerAdapter extends MyFragmentPagerAdapter {

    public ShopSearchResultPagerAdapter(FragmentManager manager, List<Fragment> viewList, Context context, TabLayout tabLayout, String[] titles) {
        super(manager, viewList, titles);
    }
}
