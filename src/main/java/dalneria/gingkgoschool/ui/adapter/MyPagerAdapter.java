package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.androidkun.xtablayout.XTabLayout;

import java.util.List;

import dalneria.gingkgoschool.R;

/**
 * Titles are supplied by the caller. Both titles and the images passed to getTabView need at least
 * getCount() entries.
 */
public class MyPagerAdapter extends MyFragmentPagerAdapter {
    private Context mContext;
    private XTabLayout tabLayout;
    public MyPagerAdapter(FragmentManager manager, List<Fragment> mViewList, String[] title, Context context, XTabLayout tabLayout) {
        super(manager, mViewList, title);
        this.mContext = context;
        this.tabLayout = tabLayout;
    }

    public View getTabView(int position, int[] images) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.tab_custom, null);
        RadioButton radioButton = (RadioButton) v.findViewById(R.id.radio_tab);
        // images[position] is a drawable resource id placed above the tab text.
        radioButton.setCompoundDrawablesWithIntrinsicBounds(0, images[position], 0, 0);
        radioButton.setText(getPageTitle(position));
        // Only the first tab starts checked.
        if (position == 0) radioButton.setChecked(true);
        return v;
    }
}
