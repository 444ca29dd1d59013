/*
 * Shows a four-page image guide on first launch and skips it once seen. Before the window is set
 * up, init checks the app_index flag and forwards to StartActivity if it is set. Otherwise
 * initData fills the pager with one inflated view per guide image and shows tv_click only on the
 * last page. Tapping tv_click sets the flag and opens the main screen at page 0, so later launches
 * go to StartActivity.
 */
package dalneria.gingkgoschool.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.ui.adapter.ViewPagerIndexAdapter;

public class IndexActivity extends Activity {

    @Bind(R.id.vp_view)
    ViewPager vp_view;
    @Bind(R.id.tv_click)
    TextView tvClick;
    private ViewPagerIndexAdapter mAdapter;
    List<View> mData = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag check runs ahead of super.onCreate, so the forward to StartActivity is decided
        // first.
        beforInitWindon();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        ButterKnife.bind(this);
        initData();
    }

    public void beforInitWindon() {
        init();
    }

    void initData() {
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.ic_guide_1);
        images.add(R.mipmap.ic_guide_2);
        images.add(R.mipmap.ic_guide_3);
        images.add(R.mipmap.ic_guide_4);

        // Each image becomes the background of the iv_index view in its own inflated page, in list
        // order.
        for (int i = 0; i < images.size(); i++) {
            View view = View.inflate(this, R.layout.item_index_pager, null);
            TextView viewById = view.findViewById(R.id.iv_index);
            viewById.setBackgroundResource(images.get(i));
            mData.add(view);
        }
        mAdapter = new ViewPagerIndexAdapter(mData);
        vp_view.setAdapter(mAdapter);

        vp_view.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
               // With four pages the button appears only at position 3 and hides again if the user
               // swipes back.
               if(position==mData.size()-1){
                   tvClick.setVisibility(View.VISIBLE);
               }else{
                   tvClick.setVisibility(View.GONE);
               }
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
    }

    private void init() {
        boolean hasIndex = PreferenceManager.getInstance().getBoolean("app_index");
        if (hasIndex) {
            startActivity(new Intent(this, StartActivity.class));
            finish();
        }
    }

    @OnClick(R.id.tv_click)
    public void onViewClicked() {
        // The flag is written before leaving, so init forwards to StartActivity on the next
        // launch.
        PreferenceManager.getInstance().putBoolean("app_index", true);
        MainActivity.startToPage(this, 0);
        finish();
    }
}
