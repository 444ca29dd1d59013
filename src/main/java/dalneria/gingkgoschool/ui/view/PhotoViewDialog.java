/*
 * Shows a full-screen dialog holding a ViewPager whose adapter makes one ImageView per url as
 * pages are needed and loads each with Glide. The pager is built in onCreate and then moved to the
 * starting index without animation; a tap on any image dismisses the dialog.
 */
package dalneria.gingkgoschool.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import dalneria.gingkgoschool.R;

/**
 * Full-screen viewer for a list of photo urls, opened at the given index. Swipe to change photo,
 * tap to close.
 */
public class PhotoViewDialog extends Dialog {
    /**
     * The caller's list is kept by reference, and the page count follows its size.
     */
    private final List<String> mUrls;
    private final int mPosition;

    public PhotoViewDialog(Context context, List<String> urls, int position) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mUrls = urls;
        mPosition = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // only its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // If loading fails, the placeholder image is shown instead.
                Glide.with(getContext()).load(mUrls.get(position)).error(R.mipmap.ic_default_school_shop_goods).into(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes pages the pager no longer keeps, so only pages near the current one stay
                // attached.
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        // Called after the adapter is set so the index refers to real pages.
        pager.setCurrentItem(mPosition, false);
    }
}
