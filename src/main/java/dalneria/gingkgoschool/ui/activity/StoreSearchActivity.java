/*
 * Drives the shop search screen. Typing in the box waits for a pause, then sends the keyword, the
 * chosen type and page 1 to the presenter, which hands results back through getSearchResult. Until
 * results arrive, a panel of hot keywords and saved history is shown, and the results replace it.
 * Picking any keyword moves it to the front of a history capped at ten, saves that history as JSON
 * in preferences and opens the result screen. initData must run before initView, because initView
 * uses the hot list and the adapter that initData creates.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.presenter.ShopSearchPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IShopSearchView;
import dalneria.gingkgoschool.ui.adapter.StoreSearchAdapter;
import dalneria.gingkgoschool.ui.view.MySearchView;
import dalneria.gingkgoschool.ui.view.ShopSearchTypePopWindow;
import dalneria.gingkgoschool.utils.AppUtils;

/**
 * 商城搜索
 *
 */
public class StoreSearchActivity extends AppCompatBaseActivity implements MySearchView.OnViewClickListener, TextWatcher, IShopSearchView, PopupWindow.OnDismissListener, ShopSearchTypePopWindow.OnPopItemClickListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private static final int DO_SEARCH = 1;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.my_search_view)
    MySearchView mySearchView;
    @Bind(R.id.list_history)
    ListView listHistory;
    @Bind(R.id.rl_search_result)
    View rlSearchResult;
    @Bind(R.id.list_search)
    ListView listSearch;
    @Bind(R.id.ll_search_befor)
    View llSearchBefor;
    @Bind(R.id.tv_type_btn)
    TextView tvType;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    private String TAG = "StoreSearchActivity";

    public static void start(Context context) {
        Intent intent = new Intent(context, StoreSearchActivity.class);
        context.startActivity(intent);
    }

    private List<String> mData;
    List<String> mHistory;
    /**
     * Tracks whether the type popup is showing; it is set on open and cleared in onDismiss.
     */
    private boolean isTroubleMorePop;
    private ShopSearchTypePopWindow mRankPop;
    private StoreSearchAdapter mAdapter;
    private StoreSearchAdapter mHistoryAdapter;
    private ShopSearchPresenter mPresenter;
    List<String> mHotData;
    Map<String, String> mPrams;
    String mType;
    /**
     * Runs on the main thread when the delayed DO_SEARCH message fires. It reads the box at that
     * moment, not the text that queued the message, and an empty key sends nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String key = AppUtils.disspace(editSearch);
            if (!TextUtils.isEmpty(key)) {
                search(key);
            }
        }
    };

    @Override
    public int contentView() {
        return R.layout.activity_store_search;
    }

    @Override
    public void initData() {

        mData = new ArrayList<>();
        mPrams = new HashMap<>();
        mHotData = new ArrayList<>();
        mHotData.add("iphone");
        mHotData.add("小米");
        mHotData.add("手机壳");
        mHotData.add("魅族");

        mAdapter = new StoreSearchAdapter(this, mData, R.layout.item_search);
        listSearch.setAdapter(mAdapter);
        listSearch.setEmptyView(tv_empty);
        listSearch.setOnItemClickListener(this);
        // Default type until the user picks another in the popup; both search and the result
        // screen read mType.
        mType = "article";
        editSearch.setOnEditorActionListener(this);


        getHistory();

    }

    private void getHistory() {
        String js = PreferenceManager.getInstance().getString("shop_search_history");
        if (!TextUtils.isEmpty(js)) {
            try {
                // A stored value that fails to parse becomes an empty history instead of stopping
                // the screen. Gson can also return null here, which the check below covers.
                mHistory = mGson.fromJson(js, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                mHistory = new ArrayList<>();
            }
        } else {
            mHistory = new ArrayList<>();
        }
        if (mHistory == null ) {
            mHistory = new ArrayList<>();
        }

        mHistoryAdapter = new StoreSearchAdapter(this, mHistory, R.layout.item_search);
        listHistory.setAdapter(mHistoryAdapter);
        listHistory.setOnItemClickListener(this);
    }

    @Override
    public void initView() {
        mySearchView.addTextView(mHotData);
        mySearchView.setOnViewClickListener(this);
        editSearch.addTextChangedListener(this);
        listSearch.setAdapter(mAdapter);
        mPresenter = new ShopSearchPresenter(this);

    }

    @OnClick({R.id.tv_cancel_btn, R.id.tv_type_btn, R.id.tv_del_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_del_all:
                // Clears both the stored JSON and the in-memory list the history adapter shows, so
                // a restart and the current screen agree.
                PreferenceManager.getInstance().remove("shop_search_history");
                mHistory.clear();
                mHistoryAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancel_btn:
                finish();
                break;
            case R.id.tv_type_btn:
                // The flag toggles the popup: a second click dismisses it, and onDismiss clears
                // the flag so the next click opens it again. The popup and its listeners are
                // created only on first use.
                if (isTroubleMorePop) {
                    //关闭
                    mRankPop.dismiss();
                } else {
                    isTroubleMorePop = true;
                    if (mRankPop == null) {
                        mRankPop = new ShopSearchTypePopWindow(this);

                        mRankPop.setOnDismissListener(this);
                        mRankPop.setOnPopItemClickListener(this);
                    }

                    mRankPop.showAsDropDown(view,0,0);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the hot-keyword and history panel again when one character is removed at position
        // 0 while no results are listed. For example, deleting the only character of "a" gives
        // start 0 and before 1.
        if (start == 0 && before == 1 && mData.size() == 0) {
            llSearchBefor.setVisibility(View.VISIBLE);
            rlSearchResult.setVisibility(View.GONE);
        }

        // Debounce: only the last change within the delay triggers a search
        mHandler.removeMessages(DO_SEARCH);
        // Typing "abc" quickly posts three messages, but each one removes the one before, so a
        // single search for "abc" runs about a second after the last key.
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
        super.hideDialog();
    }

    @Override
    public void getSearchResult(List<String> list) {
        // Any result, even an empty list, hides the pre-search panel; an empty list shows tv_empty
        // through the list's empty view.
        llSearchBefor.setVisibility(View.GONE);
        rlSearchResult.setVisibility(View.VISIBLE);
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    private void search(String key) {
        mPrams.put("keyword", key);
        mPrams.put("type", mType);
        mPrams.put("page", "1");
        mPresenter.search(mPrams);
    }

    @Override
    public void onDismiss() {
        if (isTroubleMorePop) {
            isTroubleMorePop = false;
        }
    }

    @Override
    public void click(String type) {
        Log.e(TAG, "click: " + type);
        switch (type) {
            case "article":
                tvType.setText("文章");
                break;
            case "product":
                tvType.setText("商品");
                break;
        }
        mType = type;
    }

    @Override
    public void viewClick(String key) {
        startForNext(key);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists share this listener, so the parent's id decides which data list the position
        // indexes. A click from any other view leaves key null and does nothing.
        String key = null;
        switch (parent.getId()) {
            case R.id.list_history:
                key = mHistory.get(position);
                break;
            case R.id.list_search:
                key = mData.get(position);
                break;

        }
        if (key != null)
            startForNext(key);
    }


    private void startForNext(String key) {
        // Removing an existing copy first keeps keys unique, so picking a saved entry again just
        // moves it to the front. With ten entries and a new key, the last one is dropped before
        // the insert and the size stays ten. If the key was already present, its removal leaves
        // nine entries and nothing else is dropped.
        if (mHistory.contains(key)) {
            mHistory.remove(key);
        }
        if (mHistory.size() == 10) {
            mHistory.remove(mHistory.size() - 1);
        }

        mHistory.add(0, key);
        mHistoryAdapter.notifyDataSetChanged();

        // The whole list is written back after each change, replacing the JSON that getHistory
        // reads.
        String json = mGson.toJson(mHistory);

        PreferenceManager.getInstance().putString("shop_search_history", json);
        ShopSearchResultActivity.start(this, key, mType);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true, consuming the action, only when a non-empty key was searched. An empty key
        // shows a toast and returns false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = AppUtils.disspace(editSearch);
            if (TextUtils.isEmpty(key)) {
                AppUtils.showToast("请输入搜索内容");
            } else {
                search(key);
                InputMethodManager imm = (InputMethodManager) editSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            }
        }
        return false;
    }
}
