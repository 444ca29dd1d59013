/*
 * Pairs a fragment list with a caller-supplied title array for a ViewPager, with the page count
 * taken from the fragment list. getTabView builds a custom tab view for an XTabLayout: it inflates
 * tab_custom, puts the given image resource above the title on its radio button and pre-checks the
 * first tab.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.androidkun.xtablayout.XTabLayout;

import java.util.List;

import dalneria.gingkgoschool.R;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mViewList;
    private String[] titles;
    private Context mContext;
    private XTabLayout tabLayout;
    public MyPagerAdapter(FragmentManager manager, List<Fragment> mViewList, String[] title, Context context, XTabLayout tabLayout) {
        super(manager);
        this.mViewList = mViewList;
        this.titles = title;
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

    /**
     * images and titles both need an entry at position. The view is inflated without a parent, so
     * the caller must attach it to the tab.
     */
    public View getTabView(int position, int[] images) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.tab_custom, null);
        RadioButton radioButton = v.findViewById(R.id.radio_tab);
        radioButton.setCompoundDrawablesWithIntrinsicBounds(0, images[position], 0, 0);
        radioButton.setText(titles[position]);
        if (position == 0) radioButton.setChecked(true);
        return v;
    }
}
