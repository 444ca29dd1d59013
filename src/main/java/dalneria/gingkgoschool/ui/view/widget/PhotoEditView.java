/*
 * Keeps the picked image paths in mPhotos and shows them through PhotoAdapter, one grid cell each.
 * A tap on the add cell runs addPhoto, which either asks for the storage permission or calls
 * openPicker. The host activity hands the permission and picker results back through
 * onRequestPermissionResult and onActivityResult. Those copy the chosen content into a cache file
 * and append its path. Each add or delete notifies the adapter, which recounts and shows the add
 * cell only while fewer than mMaxCount photos are held.
 */
package dalneria.gingkgoschool.ui.view.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.MyGridView;
import dalneria.gingkgoschool.utils.AppUtils;

/**
 * A grid of picked photos plus an "add" cell while fewer than the maximum are picked. The add
 * cell opens the system picker for an image; the picked image is copied into the app's cache, so
 * getPhotoList returns local file paths. The "×" on a photo removes it. The host activity must
 * forward onRequestPermissionsResult and onActivityResult.
 */
public class PhotoEditView extends MyGridView {
    /**
     * Log tag for copy failures.
     */
    private static final String TAG = "PhotoEditView";
    /**
     * Request codes; both result methods ignore any other code, so the host's own requests pass
     * through untouched.
     */
    private static final int REQUEST_PICK = 2101;
    private static final int REQUEST_PERMISSION = 2102;

    /**
     * Absolute paths of the copied cache files, in the order added.
     */
    private final List<String> mPhotos = new ArrayList<>();
    private final PhotoAdapter mAdapter = new PhotoAdapter();
    /**
     * Until setMaxCount is called only one photo can be picked.
     */
    private int mMaxCount = 1;

    public PhotoEditView(Context context) {
        this(context, null);
    }

    public PhotoEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(mAdapter);
    }

    /**
     * @param maxCount   the most photos that can be picked
     * @param numColumns cells per row
     */
    public void setMaxCount(int maxCount, int numColumns) {
        mMaxCount = maxCount;
        setNumColumns(numColumns);
        // Makes the adapter recount, so the add cell appears or disappears under the new maximum;
        // lowering it below the current count keeps existing photos.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Paths of the picked photos, in the order they were added.
     */
    public List<String> getPhotoList() {
        // Returns the live list itself, so the caller sees later adds and deletes.
        return mPhotos;
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, counts as a denial and shows
        // a toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openPicker();
        } else {
            AppUtils.showToast("权限被拒绝,无法选择照片");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or a result without a content URI leaves the list unchanged.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = copyToCache(data.getData());
        // The size check keeps the list at mMaxCount at most, even if a result arrives while it is
        // full; the copied file stays in the cache either way.
        if (path != null && mPhotos.size() < mMaxCount) {
            mPhotos.add(path);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void addPhoto() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Below Android 13 reading the gallery is covered by the storage permission.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The answer reaches onRequestPermissionResult through the host, which opens the
            // picker when granted.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        } else {
            openPicker();
        }
    }

    private void openPicker() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // GET_CONTENT with CATEGORY_OPENABLE asks only for content that can be opened as a stream,
        // which copyToCache relies on.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Started on the activity, so the result arrives in the activity's onActivityResult, which
        // must forward it here.
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    private String copyToCache(Uri uri) {
        // The name comes from the current time, with a .jpg suffix whatever the picked format.
        File file = new File(getContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContext().getContentResolver().openInputStream(uri);
            // A null stream gives a null path, so the caller adds nothing.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "copyToCache: " + e);
            AppUtils.showToast("照片读取失败");
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }

    private Activity getActivity() {
        Context context = getContext();
        // A view's context may be a wrapper around the activity, so base contexts are unwrapped
        // until an Activity appears; a chain that ends without one gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(float value) {
        // Truncates: 22 dp at density 2.75 is 60.5, giving 60 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // With a maximum of 3, two photos give 3 cells (two plus the add cell); three photos
            // give 3 cells with no add cell.
            return mPhotos.size() < mMaxCount ? mPhotos.size() + 1 : mPhotos.size();
        }

        @Override
        public Object getItem(int position) {
            // The add cell has no item, so it yields null.
            return position < mPhotos.size() ? mPhotos.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A cell is as tall as a column is wide; before the grid has measured its columns the
            // width is 0 and 80 dp is used.
            int size = getColumnWidth() > 0 ? getColumnWidth() : dp(80);
            FrameLayout cell = new FrameLayout(getContext());
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            if (position < mPhotos.size()) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(new File(mPhotos.get(position))).into(iv);
                cell.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView del = new TextView(getContext());
                del.setText("×");
                del.setTextColor(Color.WHITE);
                del.setBackgroundColor(0x99000000);
                del.setGravity(Gravity.CENTER);
                del.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position the cell was built with; the refresh that
                        // follows rebuilds the cells, so later photos shift down one place.
                        mPhotos.remove(position);
                        notifyDataSetChanged();
                    }
                });
                // A 22 dp delete mark in the cell's top right corner.
                cell.addView(del, new FrameLayout.LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.END));
            } else {
                TextView add = new TextView(getContext());
                add.setText("+\n添加照片");
                add.setGravity(Gravity.CENTER);
                add.setTextColor(getResources().getColor(R.color.nomal_text));
                add.setBackgroundResource(R.drawable.shape_ccc_stroke);
                add.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goes through the permission check first, not straight to the picker.
                        addPhoto();
                    }
                });
                cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return cell;
        }
    }
}
