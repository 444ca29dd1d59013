/*
 * Lists questions with their text, time and a nested ListView of answers, plus a note line whose
 * text depends on how many answers came with the question. A tap on a row reports its position to
 * the OnRershItemClickListener given at construction. contralView binds the nested list: it reuses
 * the child adapter stored for that position in mQuizChildAdapters when there is one, and
 * otherwise attaches a new QuizChildAdapter.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.QuizChildBean;
import dalneria.gingkgoschool.bean.QuizListBean;
import dalneria.gingkgoschool.ui.adapter.impl.OnRershItemClickListener;

public class QuizAdapter extends CommonAdapter<QuizListBean> {

    /**
     * Child adapters keyed by the holder's row position.
     */
    Map<Integer, QuizChildAdapter> mQuizChildAdapters = new HashMap<>();
    OnRershItemClickListener mListener;

    public QuizAdapter(Context context, List<QuizListBean> datas, int layoutId, OnRershItemClickListener listener) {
        super(context, datas, layoutId);
        mListener = listener;
    }

    @Override
    public void convert(final CommonViewHolder holder, QuizListBean quizListBean) {
        View view = holder.getView(R.id.ll_root);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onItemClik(holder.getPositon());
                }
            }
        });
        holder.setText(R.id.tv_quiz_title, quizListBean.getContent());
        holder.setText(R.id.tv_add_time, quizListBean.getAdd_time());
        ListView list_quiz_answer = holder.getView(R.id.list_quiz_answer);
        TextView tv_msg = holder.getView(R.id.tv_msg);
        // With no child list, the row is shown as having no answers. The list asks for at most two
        // answers a question, so any answer shown comes with the link to all of them.
        if (quizListBean.getChild() != null) {
            if (quizListBean.getChild().size() == 0) {
                tv_msg.setText("暂无回答，快来抢沙发！");
            } else if (quizListBean.getChild().size() < 3) {
                tv_msg.setText("查看全部回答");
            }
            contralView(holder, list_quiz_answer, quizListBean.getChild());
        } else {
            tv_msg.setText("暂无回答，快来抢沙发！");
            contralView(holder, list_quiz_answer, null);
        }
    }

    private void contralView(CommonViewHolder holder, ListView listView, List<QuizChildBean> child) {
        // The answers are copied into a new list, so a null child list binds as empty and the
        // child adapter does not hold the bean's own list.
        List<QuizChildBean> datas = new ArrayList<>();
        if (child != null) {
            datas.addAll(child);
        }
        // The nested list is disabled so it takes no taps of its own.
        listView.setEnabled(false);
        // A stored adapter only gets its data replaced; the list view keeps whatever adapter it
        // already has.
        QuizChildAdapter quizChildAdapter = mQuizChildAdapters.get(holder.getPositon());
        if (quizChildAdapter == null) {
            quizChildAdapter = new QuizChildAdapter(mContext, datas, R.layout.item_quiz_child_list);
            listView.setAdapter(quizChildAdapter);
        }else{
            quizChildAdapter.setmDatas(datas);
        }
    }
}
