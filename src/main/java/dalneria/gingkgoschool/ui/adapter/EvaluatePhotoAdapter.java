/*
 * Shows each photo url of an evaluation in a grid cell, loading it with Glide into the cell's
 * image view.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import dalneria.gingkgoschool.R;

/**
 * Grid cells of an evaluation's photos; each item is an image url.
 */
public class EvaluatePhotoAdapter extends CommonAdapter<String> {

    public EvaluatePhotoAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, String url) {
        ImageView iv = holder.getView(R.id.iv_evaluate_image);
        // When the load fails, the default goods image is shown instead.
        Glide.with(mContext).load(url).error(R.mipmap.ic_default_school_shop_goods).into(iv);
    }
}
