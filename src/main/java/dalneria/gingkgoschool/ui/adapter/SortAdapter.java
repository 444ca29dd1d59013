/*
 * Lists schools and shows a letter header on the first row of each group. The SectionIndexer
 * methods map a row to the char code of its sortLetters, and map that code back to the first row
 * that has it. Rows are compared by their upper-cased first character, so a header appears only
 * where a letter first occurs, and rows that share a letter should sit next to each other.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolBean;

/**
 * 搜索界面搜索adapter
 */
public class SortAdapter extends CommonAdapter<SchoolBean> implements SectionIndexer {

    public SortAdapter(Context context, List<SchoolBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, SchoolBean schoolBean) {
        //分类文字按第一个字母搜索，获取对应学校
        TextView tvLetter = holder.getView(R.id.catalog);
        holder.setText(R.id.tv_school_item, schoolBean.getSchool_name());
        //根据holderView的位置获取分类的首字母的int类型
        int section = getSectionForPosition(holder.getPositon());
        //如果当前位置布或等于该分类首次显示的位置，则认为该项是新的分类的第一项
        if (holder.getPositon() == getPositionForSection(section)) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(schoolBean.sortLetters);
        } else {
            tvLetter.setVisibility(View.GONE);
        }
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the first letter, e.g. "A" gives 65. The lookup below
        // upper-cases too, so lower-case sortLetters still match. An empty sortLetters throws.
        return mDatas.get(position).sortLetters.toUpperCase().charAt(0);
    }

    /**
     * 根据分类的首字母转换的ascii值Char ascii值获取首次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan on every call, and convert calls it for each bound row, so binding cost
        // grows with list length; -1 means no row starts with that character.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mDatas.get(i).sortLetters;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Takes the upper-cased first character of the trimmed text: "beijing" gives "B" and "1st"
     * gives "#". An empty or all-space string throws.
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied to the list.
        return null;
    }
}
