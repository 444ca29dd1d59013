/*
 * Lists phone devices by name, with each image loaded through Glide from the bean's image source.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.PhoneBean;

public class PhoneAdapter extends CommonAdapter<PhoneBean> {
    private static final String TAG = PhoneAdapter.class.getSimpleName();

    public PhoneAdapter(Context context, List<PhoneBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, PhoneBean s) {
        holder.setText(R.id.tv_phone_name, s.getDevice());
        ImageView view = holder.getView(R.id.iv_phone_icon);
        // If Glide fails to load the image, the phone_default image is shown instead.
        Glide.with(mContext).load(s.getImg()).error(R.mipmap.phone_default).into(view);
    }
}
