/*
 * Lists model names as a single-choice list. curItem holds the chosen name, and convert highlights
 * every row whose text equals it. A tap on a different name moves curItem, reports the row's
 * position to the OnItemClickListener and redraws. updata resets the choice to the first name of a
 * given list.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import dalneria.gingkgoschool.R;

public class PhoneModelAdapter extends CommonAdapter<String> {
    OnItemClickListener listener;
    /**
     * Chosen name, compared with equals, so duplicate names all show as chosen; null until updata
     * or a tap sets it.
     */
    String curItem;

    public PhoneModelAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void updata(List<String> datas) {
        // An empty list keeps the previous choice.
        if (datas.size() > 0) {
            curItem = datas.get(0);
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(final CommonViewHolder holder, String s) {
        final TextView tv_phone_name = holder.getView(R.id.tv_phone_name);
        final View index = holder.getView(R.id.view);
        tv_phone_name.setText(s);
        tv_phone_name.setTag(s);
        tv_phone_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the name that is already chosen does nothing.
                if (curItem == null || !v.getTag().equals(curItem)) {
                    curItem = (String) v.getTag();
                    if(listener != null){
                        listener.itemClick(holder.getPositon());
                    }
                    PhoneModelAdapter.this.notifyDataSetChanged();
                }
            }
        });
        // While nothing is chosen, the row's indicator and colors are left as the layout or a
        // reused view had them.
        if (curItem != null) {
            if (curItem.equals(s)) {
                index.setVisibility(View.VISIBLE);
                tv_phone_name.setTextColor(mContext.getResources().getColor(R.color.app_style));
                tv_phone_name.setBackgroundResource(R.color.xf2f2f2);
            } else {
                index.setVisibility(View.GONE);
                tv_phone_name.setTextColor(mContext.getResources().getColor(R.color.nomal_hite_text));
                tv_phone_name.setBackgroundResource(R.color.white);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void itemClick(int position);
    }
}
