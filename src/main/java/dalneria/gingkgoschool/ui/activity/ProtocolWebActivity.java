/*
 * Shows a web page whose address is passed in the starting intent. initData reads the url extra,
 * and initView configures the WebView and loads that address. Loading therefore depends on
 * initData having run before initView.
 */
package dalneria.gingkgoschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import dalneria.gingkgoschool.R;

public class ProtocolWebActivity extends AppCompatBaseActivity {

    public static final String URL = "url";

    /**
     * Callers pass the page address under the URL extra key; if the extra is missing, mUrl is null
     * when loadUrl runs.
     */
    public static void start(Context context, String url) {
        Intent starter = new Intent(context, ProtocolWebActivity.class);
        starter.putExtra(URL, url);
        context.startActivity(starter);
    }

    @Bind(R.id.web)
    WebView web;

    private String mUrl;

    @Override
    public int contentView() {
        return R.layout.activity_web_protocol;
    }

    @Override
    public void initData() {
        mUrl = getIntent().getStringExtra(URL);
    }

    @Override
    public void initView() {
        web.setWebChromeClient(new WebChromeClient());
        // The WebView's layer is rendered in software instead of hardware.
        web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setUseWideViewPort(false);
        settings.setBuiltInZoomControls(false);
        settings.setBlockNetworkLoads(false);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        // The app cache is capped at 1024 * 1024 * 8 = 8,388,608 bytes and stored under the app's
        // cache directory.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Text zoom is pinned at 100 percent, so the system font size does not scale the page
        // text.
        settings.setTextZoom(100);
        settings.setSupportZoom(true);
        web.loadUrl(mUrl);
    }
}
