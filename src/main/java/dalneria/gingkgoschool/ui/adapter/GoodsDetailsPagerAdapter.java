package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pager for three fixed tabs. getPageTitle indexes titles, so the fragment list must not hold more
 * than three entries.
 */
public class GoodsDetailsPagerAdapter extends MyFragmentPagerAdapter {
    private Context mContext;
    private TabLayout tabLayout;

    public GoodsDetailsPagerAdapter(FragmentManager manager, List<Fragment> mViewList, Context context, TabLayout tabLayout) {
        super(manager, mViewList, new String[]{"商品", "详情", "评价"});
        this.mContext = context;
        this.tabLayout = tabLayout;
    }


}
