/*
 * Lists every answer to a question in full, showing the answering user's mobile number, the time
 * the answer was added and its content, each taken from the matching QuizChildBean getter.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.QuizChildBean;

public class QuizChildDetailsAdapter extends CommonAdapter<QuizChildBean> {

    public QuizChildDetailsAdapter(Context context, List<QuizChildBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, QuizChildBean quizListBean) {
        holder.setText(R.id.tv_user_name,quizListBean.getMobile());
        holder.setText(R.id.tv_quiz_add_time,quizListBean.getAdd_time());
        holder.setText(R.id.tv_quiz_content,quizListBean.getContent());
    }
}
