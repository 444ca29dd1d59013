/*
 * Sizes tab strips and loads images. reflex and xReflex both pass a class and the name of its
 * private strip field to setTabMargin. setTabMargin posts work that reads the strip by reflection
 * and gives each tab the width of its text plus margins. The image helpers hand the url to Glide,
 * and setRoundImageView chains CenterCrop with RoundTransform.
 */
package dalneria.gingkgoschool.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.lang.reflect.Field;

/**
 * Tab strip spacing and image loading helpers.
 */
public class ViewUtils {
    private static final String TAG = "ViewUtils";

    /**
     * Makes each tab as wide as its text, with margin px on both sides, so the indicator is as
     * wide as the text. Call after setupWithViewPager.
     */
    public static void reflex(TabLayout tabLayout, int margin) {
        setTabMargin(tabLayout, TabLayout.class, "slidingTabIndicator", margin);
    }

    /**
     * The same for XTabLayout, whose strip is the field mTabStrip.
     */
    public static void xReflex(XTabLayout tabLayout, int margin) {
        setTabMargin(tabLayout, XTabLayout.class, "mTabStrip", margin);
    }

    private static void setTabMargin(final View tabLayout, final Class<?> type, final String field, final int margin) {
        // Posting defers the work until the view's message queue runs, when the tabs have usually
        // been added and laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout strip;
                try {
                    // The field is looked up on the class passed in, not on the runtime class, so
                    // a subclass instance still resolves it.
                    Field f = type.getDeclaredField(field);
                    f.setAccessible(true);
                    strip = (LinearLayout) f.get(tabLayout);
                } catch (Exception e) {
                    // A missing field or a strip that is not a LinearLayout is only logged, and
                    // the tabs keep their layout.
                    Log.e(TAG, "setTabMargin: " + e.getMessage());
                    return;
                }
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tabView = strip.getChildAt(i);
                    // Padding is cleared so that the tab's width equals the text's width.
                    tabView.setPadding(0, 0, 0, 0);
                    TextView text = findTextView(tabView);
                    int width = 0;
                    if (text != null) {
                        width = text.getWidth();
                        if (width == 0) {
                            // measure(0, 0) uses UNSPECIFIED specs, so the text reports its
                            // natural width when it has not been laid out yet.
                            text.measure(0, 0);
                            width = text.getMeasuredWidth();
                        }
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    // Without a TextView, or with zero width, the tab keeps its width and weight
                    // and only gets the margins.
                    if (width > 0) {
                        params.width = width;
                        // Weight 0 stops the strip from sharing space by weight, so the fixed
                        // width holds; for example, text 120 px wide with margin 20 takes 160 px.
                        params.weight = 0;
                    }
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            }
        });
    }

    /**
     * Searches depth-first. The view itself is returned if it is a TextView, whatever its
     * visibility, but a TextView found below it is returned only when it is not GONE.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null && found.getVisibility() != View.GONE) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void setImageView(Context context, ImageView imageView, String url, int errorRes) {
        Glide.with(context).load(url).error(errorRes).into(imageView);
    }

    /**
     * Loads url centre-cropped with rounded corners of radius dp; errorRes if it fails.
     */
    public static void setRoundImageView(Context context, ImageView imageView, String url, int errorRes, int radius) {
        // CenterCrop runs first, so the corners are rounded on the cropped bitmap that fills the
        // target.
        Glide.with(context).load(url).error(errorRes)
                .transform(new CenterCrop(context), new RoundTransform(context, radius))
                .into(imageView);
    }

    private static class RoundTransform extends BitmapTransformation {
        private final float mRadius;

        RoundTransform(Context context, int radiusDp) {
            super(context);
            // Converts dp to pixels; for example, 8 dp at density 2.0 gives a radius of 16 px.
            mRadius = radiusDp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // Reuses a pooled bitmap when there is one; ARGB_8888 keeps the area outside the
            // rounded corners transparent.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader paints the source pixels only inside the rounded rectangle drawn below.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the id, so Glide caches each radius separately.
            return "ViewUtils.RoundTransform" + mRadius;
        }
    }
}
