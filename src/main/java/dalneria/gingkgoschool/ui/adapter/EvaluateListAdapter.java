/*
 * Renders user evaluation rows with the time, text, goods model, user name and a grid of photos.
 * Members (any is_member value other than "0") get a VIP icon and the app style color on their
 * name. Others get the icon hidden and the x2a2a2a color. controlData gives each grid a photo
 * adapter cached per row position and opens a PhotoViewDialog at the tapped photo.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.EvaluateBean;
import dalneria.gingkgoschool.ui.view.PhotoViewDialog;

public class EvaluateListAdapter extends CommonAdapter<EvaluateBean> {

    /**
     * Photo adapters keyed by the holder's position, so rebinding the same position reuses its
     * adapter and only swaps in new data.
     */
    private Map<Integer, EvaluatePhotoAdapter> mAdapters = new HashMap<>();

    public EvaluateListAdapter(Context context, List<EvaluateBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, final EvaluateBean evaluateBean) {
        holder.setText(R.id.tv_evaluated_time, evaluateBean.getAdd_time());
        holder.setText(R.id.tv_evaluate_content, evaluateBean.getContent());
        holder.setText(R.id.tv_evaluate_goods_model,
                evaluateBean.getGoods());

        TextView name = holder.getView(R.id.tv_user_name);
        name.setText(evaluateBean.getName());

        View ivVip = holder.getView(R.id.iv_is_vip);
        ivVip.setVisibility(evaluateBean.getIs_member().equals("0") ? View.GONE : View.VISIBLE);
        int color = mContext.getResources().getColor(R.color.x2a2a2a);
        int isVip = mContext.getResources().getColor(R.color.app_style);
        name.setTextColor(evaluateBean.getIs_member().equals("0") ? color : isVip);

        GridView gridPhoto = holder.getView(R.id.grid_photo);
        controlData(holder, gridPhoto, evaluateBean.getImgs());
    }

    public void controlData(CommonViewHolder holder, GridView mGridView, List<String> url) {
        // A fresh copy, so a null image list becomes an empty grid and the click handler below
        // sees exactly the list this row was bound with.
        final List<String> data = new ArrayList<>();
        if (url != null) {
            data.addAll(url);
        }
        EvaluatePhotoAdapter mAdapter = mAdapters.get(holder.getPositon());
        if (mAdapter == null) {
            mAdapter = new EvaluatePhotoAdapter(mContext, data, R.layout.layout_evaluate_image_view);
            mAdapters.put(holder.getPositon(), mAdapter);
        } else {
            mAdapter.setmDatas(data);
        }
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PhotoViewDialog dialog = new PhotoViewDialog(mContext, data, position);
                dialog.show();
            }
        });
    }

}
