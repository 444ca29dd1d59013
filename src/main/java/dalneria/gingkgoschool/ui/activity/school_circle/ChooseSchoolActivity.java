/*
 * Shows schools sorted by the pinyin initial of their names, with a letter side bar that jumps to
 * the first school under a letter. When the back button is pressed, it returns the tapped school's
 * id and name to the caller. initData copies the cached school list into mData and labels the
 * user's current school. initView builds the adapter over mData, and setupViews swaps in sorted
 * copies that carry sortLetters. mData is shared by the adapter setup and onItemClick, so it must
 * keep the same order as the rows on screen.
 */
package dalneria.gingkgoschool.ui.activity.school_circle;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolBean;
import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.ui.activity.CommonBaseActivity;
import dalneria.gingkgoschool.ui.adapter.SortAdapter;
import dalneria.gingkgoschool.ui.view.SideBar;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.UserUtil;
import dalneria.gingkgoschool.utils.pinyin.CharacterParser;
import dalneria.gingkgoschool.utils.pinyin.PinyinComparator;

public class ChooseSchoolActivity extends CommonBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Extra keys under which onViewClicked puts the chosen school into the result intent.
     */
    public static final String SCHOOL_ID = "school_id";
    public static final String SCHOOL_NAME = "school_name";
    @Bind(R.id.tv_school_seleted)
    TextView tvSchoolSeleted;
    @Bind(R.id.list_school_list)
    ListView listSchoolList;
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.sidrbar)
    SideBar sideBar;

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    private List<SchoolBean> mData;
    private PinyinComparator pinyinComparator;
    private SortAdapter sortAdapter;

    /**
     * The result comes back to the caller's onActivityResult with this request code, carrying the
     * SCHOOL_ID and SCHOOL_NAME extras.
     */
    public static void start(Activity context, int recode) {
        Intent intent = new Intent(context, ChooseSchoolActivity.class);
        context.startActivityForResult(intent, recode);
    }


    @Override
    public int contentView() {
        return R.layout.activity_choose_school;
    }

    @Override
    public void initData() {
        mData = new ArrayList<>();
        getSchoolData();
    }

    /**
     * Only the non-null cache branch fills mData, and clear() before addAll keeps a repeated call
     * from doubling the list.
     */
    public void getSchoolData() {
        List<SchoolBean> schoolBeen = AppConstants.getInctance().mSchoolBeen;
        if (schoolBeen == null) {
            getData();
        } else {
            mData.clear();
            mData.addAll(schoolBeen);
            String school = UserUtil.getCurUserBean().getSchool();
            for (SchoolBean schoolBean : schoolBeen
                    ) {
                // The label is set only for a logged-in user whose school id is non-empty and
                // equals a cached s_id. If several entries match, the last one in the loop wins.
                if (AppUtils.IsLogin() && !TextUtils.isEmpty(school) && school.equals(schoolBean.getS_id())) {
                    tvSchoolSeleted.setText(schoolBean.getSchool_name());
                }
            }
        }
    }


    private void getData() {
    }

    @Override
    public void initView() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        listSchoolList.setOnItemClickListener(this);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = sortAdapter.getPositionForSection(s.charAt(0));
                // A position of -1 means no school starts with that letter, so the list stays
                // where it is.
                if (position != -1) {
                    listSchoolList.setSelection(position);
                }

            }
        });
        // The adapter starts with mData; setupViews then gives it the sorted list through
        // setmDatas.
        sortAdapter = new SortAdapter(this, mData, R.layout.item_choose_school);
        listSchoolList.setAdapter(sortAdapter);
        setupViews();
    }

    /**
     * The sorted list is copied back into mData so that onItemClick's mData.get(position) returns
     * the school shown in the tapped row.
     */
    private void setupViews() {
        List<SchoolBean> list = filledData(mData);
        Collections.sort(list, pinyinComparator);
        sortAdapter.setmDatas(list);
        mData.clear();
        mData.addAll(list);
    }

    /**
     * Builds a new SchoolBean for each input and copies name, id, description and address. It then
     * sets sortLetters from the first character of the name's pinyin. For example, a pinyin
     * starting with "b" gives "B", and one starting with a digit gives "#".
     */
    private List<SchoolBean> filledData(List<SchoolBean> date) {
        List<SchoolBean> mSortList = new ArrayList<SchoolBean>();
        for (int i = 0; i < date.size(); i++) {
            SchoolBean sortModel = new SchoolBean("");
            sortModel.school_name = date.get(i).school_name;
            sortModel.s_id = date.get(i).s_id;
            sortModel.school_desc = date.get(i).school_desc;
            sortModel.address = date.get(i).address;
            String pinyin = characterParser.getSelling(date.get(i).school_name);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.sortLetters = sortString.toUpperCase();
            } else {
                sortModel.sortLetters = "#";
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }


    @OnClick({R.id.iv_back_btn})
    public void onViewClicked() {
        // If no row was tapped, empty strings are returned, so the caller still receives both
        // extras.
        String name = "";
        String id = "";
        if (mSchoolBean != null) {
            name = mSchoolBean.school_name;
            id = mSchoolBean.getS_id();
        }
        // The extras are written into the intent that launched this activity, and that same intent
        // is sent back as the result.
        getIntent().putExtra(SCHOOL_ID, id);
        getIntent().putExtra(SCHOOL_NAME, name);
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    /**
     * Holds the last tapped school; it stays null until a row is clicked.
     */
    SchoolBean mSchoolBean;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mSchoolBean = mData.get(position);
        tvSchoolSeleted.setText(mSchoolBean.getSchool_name());
    }
}
