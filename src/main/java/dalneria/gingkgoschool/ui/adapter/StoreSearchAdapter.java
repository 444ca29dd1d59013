/*
 * Shows one keyword string per row in the tv_search_name text view, so the given layout must
 * contain that id.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;

import java.util.List;

import dalneria.gingkgoschool.R;

/**
 * Rows of search keywords (suggestions or history).
 */
public class StoreSearchAdapter extends CommonAdapter<String> {

    public StoreSearchAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, String key) {
        holder.setText(R.id.tv_search_name, key);
    }
}
