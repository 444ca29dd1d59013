/*
 * Creates each coupon tile in code as an ImageView with the coupon image as its background, sized
 * from the screen metrics. The number of tiles is the size of the data list.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import dalneria.gingkgoschool.R;

/**
 * Horizontal coupon row of a campus shop's home page: one coupon tile per entry, four to a
 * screen width.
 */
public class SchoolShopsMainDiscountAdapter extends RecyclerView.Adapter<SchoolShopsMainDiscountAdapter.MyViewHolder> {
    private Context mContext;
    private List<Object> mData;

    public SchoolShopsMainDiscountAdapter(Context context, List<Object> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Replaces the list and redraws every tile.
     */
    public void setmDatas(List<Object> data) {
        // The old list is dropped, so later changes to it no longer reach the tiles.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView iv = new ImageView(mContext);
        float density = mContext.getResources().getDisplayMetrics().density;
        int margin = (int) (4 * density);
        // With density 2 on a 1080 px screen, margin is 8 px and width is 1080/4 - 16 = 254 px, so
        // four tiles plus their margins fill exactly 1080 px.
        int width = mContext.getResources().getDisplayMetrics().widthPixels / 4 - 2 * margin;
        // Height is 50 dp in pixels, which is 100 px at density 2.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(width, (int) (50 * density));
        lp.setMargins(margin, margin, margin, margin);
        iv.setLayoutParams(lp);
        iv.setBackgroundResource(R.mipmap.ic_discount_coupon);
        return new MyViewHolder(iv);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // mData must not be null here, or this throws.
        return mData.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        MyViewHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
