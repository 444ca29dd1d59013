/*
 * Runs a search screen for phone entries: a search starts 1 s after typing pauses, or when the
 * keyboard action is pressed. Both paths go through search, which trims the text and asks
 * SearchPresenter. The presenter reports back through getSearchResult, which replaces the contents
 * of mData for the list adapter. Tapping a row opens ChooseTroubleActivity with that entry's d_id
 * and closes this screen.
 */
package dalneria.gingkgoschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.PhoneBean;
import dalneria.gingkgoschool.presenter.SearchPresenter;
import dalneria.gingkgoschool.ui.adapter.PhoneSearchAdapter;
import dalneria.gingkgoschool.ui.fragment.view_impl.ISearchView;
import dalneria.gingkgoschool.utils.AppUtils;

public class SearchActivity extends AppCompatBaseActivity implements TextView.OnEditorActionListener, TextWatcher, ISearchView, AdapterView.OnItemClickListener {
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.list_search)
    ListView listSearch;
    private SearchPresenter mPresenter;
    private PhoneSearchAdapter mAdapter;
    private List<PhoneBean> mData;
    private String TAG = "SearchActivity";

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public int contentView() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        mData = new ArrayList<>();
        mPresenter = new SearchPresenter(this);
        // mData is created once and is only cleared and refilled, never reassigned, before the
        // adapter is notified.
        mAdapter = new PhoneSearchAdapter(this, mData, R.layout.item_search);
    }

    @Override
    public void initView() {
        editSearch.setOnEditorActionListener(this);
        editSearch.addTextChangedListener(this);
        listSearch.setAdapter(mAdapter);
        listSearch.setOnItemClickListener(this);
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        finish();
    }


    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Either action code 84 or IME_ACTION_DONE triggers a search. Returning true consumes
        // every editor action, including the ones ignored here.
        if (actionId == 84||actionId== EditorInfo.IME_ACTION_DONE) {
            search();
        }
        return true;
    }

    private void search() {
        // The search uses the trimmed text. Empty input shows a toast and sends no request.
        String key = AppUtils.disspace(editSearch);
        Log.e(TAG, "search: " + key);
        if (TextUtils.isEmpty(key)) {
            AppUtils.showToast("请输入搜索内容");
        } else {
            mPresenter.search(key);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    private static final int DO_SEARCH = 1;
    /**
     * Any message that reaches this handler runs a search. Created with no looper argument, it
     * runs search on the thread that built the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            search();
        }
    };

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // only the last change within the delay triggers a search
        mHandler.removeMessages(DO_SEARCH);
        // Clearing the box still cancels a pending search but schedules none. Example: typing "a"
        // and then "b" 300 ms later removes the first message, so one search for "ab" runs 1000 ms
        // after "b".
        if (charSequence.length() != 0) {
            mHandler.sendEmptyMessageDelayed(DO_SEARCH, 1000);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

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
    public void getSearchResult(List<PhoneBean> data) {
        // The list is cleared before the new results are added, so results from an earlier query
        // never mix in.
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes mData directly. Opening the chosen entry also finishes this screen.
        PhoneBean phoneBean = mData.get(position);
        ChooseTroubleActivity.start(this,phoneBean.getD_id());
        finish();
    }
}
