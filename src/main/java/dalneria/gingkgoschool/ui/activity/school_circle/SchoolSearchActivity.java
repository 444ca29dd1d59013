/*
 * A search screen with fixed hot words, a saved history list and a live result list. Each text
 * change posts a delayed message, and the handler then sends the current text to
 * SchoolSearchPresenter, which answers through getSearchResult. Picking a hot word, a history
 * entry or a result goes through startForNext. That method moves the word to the top of the
 * history, saves the history as JSON under "school_search_history", opens the result screen and
 * closes this one. initData loads the history, and initView creates the presenter that the handler
 * later needs.
 */
package dalneria.gingkgoschool.ui.activity.school_circle;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.presenter.SchoolSearchPresenter;
import dalneria.gingkgoschool.ui.activity.AppCompatBaseActivity;
import dalneria.gingkgoschool.ui.activity.view_impl.IShopSearchView;
import dalneria.gingkgoschool.ui.adapter.StoreSearchAdapter;
import dalneria.gingkgoschool.ui.view.MySearchView;
import dalneria.gingkgoschool.utils.AppUtils;

/**
 * 搜索
 */

public class SchoolSearchActivity extends AppCompatBaseActivity implements MySearchView.OnViewClickListener, TextWatcher, IShopSearchView, AdapterView.OnItemClickListener {
    private String TAG = "StoreSearchActivity";
    @Bind(R.id.my_search_view)
    MySearchView mySearchView;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.list_history)
    ListView listHistory;

    @Bind(R.id.list_search)
    ListView listSearch;

    @Bind(R.id.ll_search_befor)
    View llSearchBefor;
    @Bind(R.id.tv_empty)
    View tv_empty;

    private StoreSearchAdapter mAdapter;
    private List<String> mData;
    private SchoolSearchPresenter mPresenter;
    Map<String, String> mPrams;
    List<String> mHotData;
    List<String> mHistory;//历史记录
    private StoreSearchAdapter mHistoryAdapter;

    private static final int DO_SEARCH = 1;
    /**
     * The handler reads the field text when the message runs, not when it was posted. Each text
     * change posts its own message, so several quick edits lead to several searches with the same
     * latest text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String key = AppUtils.disspace(editSearch);
            // Blank input only shows a prompt and sends no request.
            if (TextUtils.isEmpty(key)) {
                AppUtils.showToast("请输入搜索内容");
            } else {
                //搜索
                search(key);
            }
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, SchoolSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int contentView() {
        return R.layout.activity_school_store_search;
    }

    @Override
    public void initData() {
        mData = new ArrayList<>();
        // One map is reused for every request; search overwrites its keyword entry each time.
        mPrams = new HashMap<>();
        mHotData = new ArrayList<>();
        mHotData.add("iphone");
        mHotData.add("小米");
        mHotData.add("手机壳");
        mHotData.add("魅族");
        mAdapter = new StoreSearchAdapter(SchoolSearchActivity.this, mData, R.layout.item_search);
        listSearch.setAdapter(mAdapter);
        listSearch.setOnItemClickListener(this);

//        历史数据
        getHistory();

    }


    /**
     * 获取历史记录
     */
    private void getHistory() {
        // A missing value, unreadable JSON or a stored JSON null each leave an empty list, so
        // mHistory is never null after this method.
        String js = PreferenceManager.getInstance().getString("school_search_history");
        if (TextUtils.isEmpty(js) == false) {
            try {//防止转化异常
                Type type = new TypeToken<List<String>>() {
                }.getType();
                mHistory = mGson.fromJson(js, type);
            } catch (Exception e) {
                mHistory = new ArrayList<>();
            }

        } else {
            mHistory = new ArrayList<>();
        }
        // Gson returns null for the JSON text "null", which the try block does not catch.
        if (mHistory == null) {
            mHistory = new ArrayList<>();
        }
        mHistoryAdapter = new StoreSearchAdapter(SchoolSearchActivity.this, mHistory, R.layout.item_search);
        listHistory.setAdapter(mHistoryAdapter);
        listHistory.setOnItemClickListener(this);
    }

    @Override
    public void initView() {
        mySearchView.addTextView(mHotData);
        mySearchView.setOnViewClickListener(this);

        editSearch.addTextChangedListener(this);
        listSearch.setAdapter(mAdapter);
        // The presenter must exist before the first delayed search runs, and the text listener
        // added above is what starts those searches.
        mPresenter = new SchoolSearchPresenter(this);
    }

    @OnClick({R.id.tv_cancel_btn, R.id.tv_del_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_btn:
                finish();
                break;
            case R.id.tv_del_all:
                // Clears both the stored copy and the list in memory, so the next startForNext
                // saves a fresh history.
                PreferenceManager.getInstance().remove("school_search_history");
                mHistory.clear();
                mHistoryAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check matches one character removed at the start, for example backspacing "a" to
        // empty (start 0, before 1). When no results are held, the screen returns to the
        // pre-search panel.
        if (start == 0 && before == 1 && mData.size() == 0) {
            llSearchBefor.setVisibility(View.VISIBLE);
            listSearch.setVisibility(View.GONE);
            tv_empty.setVisibility(View.GONE);
        }
        mHandler.sendEmptyMessageDelayed(DO_SEARCH, 1000);
    }


    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void showLoadDialog(String msg) {
        showDialog(msg);
    }

    @Override
    public void closeLoadDialog() {
        hideDialog();
    }

    @Override
    public void getSearchResult(List<String> list) {
        llSearchBefor.setVisibility(View.GONE);
        listSearch.setVisibility(View.VISIBLE);
        // An empty result still switches to the result list, but also shows the empty notice.
        tv_empty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    private void search(String key) {
        mPrams.put("keyword", key);
        mPresenter.search(mPrams);
    }


    @Override
    public void viewClick(String s) {
        startForNext(s);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String key = null;
        // Both lists share this listener, so the list's id decides which backing list supplies the
        // word.
        switch (parent.getId()) {
            case R.id.list_history:
                key = mHistory.get(position);
                break;
            case R.id.list_search:
                key = mData.get(position);
                break;
        }
        if (key != null) {
            startForNext(key);
        }
    }

    private void startForNext(String key) {
        // Removing an existing copy first keeps each word at most once and moves it to the top.
        if (mHistory.contains(key)) {
            mHistory.remove(key);
        }
        // History holds at most 10 words. With 10 entries and a new word, the oldest (last) entry
        // is dropped, and after adding the size is still 10. A word already present was removed
        // above, so nothing else is dropped.
        if (mHistory.size() == 10) {
            mHistory.remove(mHistory.size() - 1);
        }
        mHistory.add(0, key);
        mHistoryAdapter.notifyDataSetChanged();
        String s = mGson.toJson(mHistory);
        PreferenceManager.getInstance().putString("school_search_history", s);
        SchoolSearchResultActivity.start(SchoolSearchActivity.this, key);
        // This screen closes, so going back from the result screen skips it.
        finish();
    }
}
