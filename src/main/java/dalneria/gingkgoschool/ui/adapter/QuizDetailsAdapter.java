/*
 * Supplies ViewPager pages for a quiz, one page per QuizListBean. Each page is inflated fresh,
 * shows the question content as its title, and fills an inner ListView with that question's child
 * answers through a QuizChildDetailsAdapter. Because getItemPosition reports every page as gone, a
 * notifyDataSetChanged after the list changes makes the pager drop and rebuild all of its pages.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.QuizChildBean;
import dalneria.gingkgoschool.bean.QuizListBean;

public class QuizDetailsAdapter extends PagerAdapter {

    private List<QuizListBean> mData;

    private Context mContext;
    /**
     * Answer adapters keyed by page position; contralView reads this map to decide between
     * creating a new adapter and handing fresh data to an existing one.
     */
    Map<Integer, QuizChildDetailsAdapter> mQuizChildAdapters = new HashMap<>();

    public QuizDetailsAdapter(Context context, List<QuizListBean> data) {
        mData = data;
        mContext = context;
    }

    @Override
    public int getCount() {
        // Equal to the number of questions; an empty list gives a pager with no pages.
        return mData.size() > 0 ? mData.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and re-instantiate every page on
        // notifyDataSetChanged instead of keeping the views it already built.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final QuizListBean listBean = mData.get(position);
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_quiz_details_list, container, false);
        TextView tvQuizTitle = view.findViewById(R.id.tv_quiz_title);
        ListView listQuizAnswer = view.findViewById(R.id.list_quiz_answer);
        tvQuizTitle.setText(listBean.getContent());
        contralView(position, listQuizAnswer, listBean.getChild());
        container.addView(view);
        return view;
    }

    private void contralView(int pos, ListView listView, List<QuizChildBean> child) {
        // Copies the children into a new list so the answer adapter does not hold the bean's own
        // list, and a null child list shows as an empty one.
        List<QuizChildBean> data = new ArrayList<>();
        if (child != null) {
            data.addAll(child);
        }
        QuizChildDetailsAdapter adapter = mQuizChildAdapters.get(pos);
        if (adapter == null) {
            adapter = new QuizChildDetailsAdapter(mContext, data, R.layout.item_quiz_child_details_list);
            listView.setAdapter(adapter);
        } else {
            adapter.setmDatas(data);
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object returned by instantiateItem is the page view itself, so it can be removed
        // from the container directly.
        container.removeView((View) object);

    }
}
