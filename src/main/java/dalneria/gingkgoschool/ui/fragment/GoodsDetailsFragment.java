/*
 * Fragment that shows goods detail HTML in a WebView. The host creates it through newInstance and
 * pushes markup through setContent, which passes it through TextUtil.jsoup and loads the result as
 * UTF-8 text/html with a null base URL.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.utils.TextUtil;

public class GoodsDetailsFragment extends BaseFragment {
    /**
     * Holds the most recently created instance; each newInstance call overwrites it.
     */
    private static GoodsDetailsFragment fragment = null;

    /**
     * Each goods screen gets its own fragment; the host hands it the content.
     */
    public static GoodsDetailsFragment newInstance() {
        fragment = new GoodsDetailsFragment();
        return fragment;
    }

    @Bind(R.id.webview)
    WebView webview;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {


    }

    /**
     * webview is bound only in onCreateView, so this must be called after the fragment's view has
     * been created.
     */
    public void setContent(String content) {
        webview.loadDataWithBaseURL(null, TextUtil.jsoup(content), "text/html", "UTF-8", null);
    }
}
