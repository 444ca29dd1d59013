/*
 * Lists the answer texts shown inside a question row, and logs at error level the size of the list
 * it is built with.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.util.Log;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.QuizChildBean;

public class QuizChildAdapter extends CommonAdapter<QuizChildBean> {
    private final String TAG = QuizChildAdapter.class.getSimpleName();
    public QuizChildAdapter(Context context, List<QuizChildBean> datas, int layoutId) {
        super(context, datas, layoutId);
        // datas must not be null here, because its size is read at once.
        Log.e(TAG, "QuizChildAdapter: "+datas.size() );
    }

    @Override
    public void convert(CommonViewHolder holder, QuizChildBean quizListBean) {
        holder.setText(R.id.tv_quiz_answer,quizListBean.getContent());
    }
}
