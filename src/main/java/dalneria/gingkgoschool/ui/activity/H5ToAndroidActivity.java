/*
 * Shows a web page in a MyWebView under a CommonTitleView and lets page and app call each other.
 * The URL comes from the extra that start sets. After each page loads, the body is padded below
 * the title and androidInit() is called. For a logged-in user on one of the app's own hosts, the
 * stored phone and password also go to the page's callJS. The page calls back through the
 * AndroidtoJs bridge to open native screens or report login_over. titlePx, measured after layout,
 * drives both the padding and the scroll fade of the title, and isLogin ties a bridge login
 * request to the credential resend in onRestart.
 */
package dalneria.gingkgoschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolShopActivity;
import dalneria.gingkgoschool.ui.view.CommonTitleView;
import dalneria.gingkgoschool.ui.view.MyWebView;
import dalneria.gingkgoschool.utils.AppUtils;

public class H5ToAndroidActivity extends AppCompatBaseActivity {
    @Bind(R.id.web)
    MyWebView web;
    private String TAG = "H5ToAndroidActivity";
    String htmlText =
            "<html><head><style type=\"text/css\">body{padding-top: " + this.titlePx + "px}</style></head>";
    String mUserPhone;
    String mUserPwd;
    private Context context = this;
    @Bind(R.id.title)
    CommonTitleView title;
    /**
     * Title height in pixels; stays 0 until a layout pass gives the title a non-zero height in the
     * listener set up in initData.
     */
    private int titlePx;
    /**
     * Read from the URL extra in initData; initWeb loads it.
     */
    private String mUrl;
    public static final String URL = "url";

    /**
     * The extra key is URL, which initData reads back into mUrl.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, H5ToAndroidActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }


    @Override
    public int contentView() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        mUrl = getIntent().getStringExtra(URL);
        String userPhone = PreferenceManager.getInstance().getString("user_phone");
        String userPwd = PreferenceManager.getInstance().getString("user_password");
        // Empty stored values leave mUserPhone and mUserPwd null, and onPageFinished then skips
        // the page login.
        if (!TextUtils.isEmpty(userPhone)) {
            mUserPhone = userPhone;
        }
        if (!TextUtils.isEmpty(userPwd)) {
            mUserPwd = userPwd;
        }
        title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Keeps the first non-zero height; later layouts never overwrite it once it is
                // set.
                if (titlePx == 0) titlePx = title.getHeight();
            }
        });
    }

    @Override
    public void initView() {
        web.canGoBack();
        web.setScrollViewListener(new MyWebView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                titleAnim(oldy, y);
            }
        });
        initWeb();
    }

    /**
     * Fades the title as the page scrolls down. For titlePx 100 and y 25, alpha is 1 - 25/100 =
     * 0.75. At y 0 the title is fully shown, and once y reaches titlePx it is hidden.
     */
    private void titleAnim(int oldy, int y) {
        Log.e(TAG, "titleAnim:oldy: " + oldy + "======y:" + y);
        if (y < titlePx) {
            float alpha = 1f - (float) y / titlePx;
            title.setAlpha(alpha);
            // Clickability follows visibility, so a fully faded title takes no taps.
            if (alpha == 0f) {
                title.setVisibility(View.GONE);
                title.setClickable(false);
            } else {
                title.setVisibility(View.VISIBLE);
                title.setClickable(true);
            }
        } else {
            title.setVisibility(View.GONE);
        }
    }

    /**
     * Turns page alert() calls into toasts. confirm() releases the script waiting on the dialog,
     * and returning true keeps the WebView from showing its own dialog.
     */
    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AppUtils.showToast(message);
            result.confirm();
            return true;
        }

    };

    /**
     * Clients, settings and the bridge are all set before loadUrl, so the first page already gets
     * alert handling, the page-finished hook and the android object.
     */
    private void initWeb() {
        web.setWebChromeClient(mWebChromeClient);
        web.setWebViewClient(myWebViewClient);
        web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setUseWideViewPort(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setBlockNetworkImage(false);

        webSettings.setDomStorageEnabled(true);
        // Cache limit is 1024 * 1024 * 8 = 8,388,608 bytes, kept under the app's cache directory.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置文本的缩放倍数，默认为 100
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(true);


        // Exposes AndroidtoJs to page scripts as the global object android, so a page calls
        // android.toAndroid(name, value).
        web.addJavascriptInterface(new AndroidtoJs(), "android");
        web.loadUrl(mUrl);
    }

    WebViewClient myWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (web != null) {
                // Padding is the title height less the status bar: with titlePx 150 and a 60 px
                // status bar, the body gets paddingTop 90px. The trailing void 0 keeps the
                // javascript: URL from replacing the page with the assignment's result.
                int height = titlePx - AppUtils.getStatusBarHeight(H5ToAndroidActivity.this);
                web.loadUrl("javascript:document.body.style.paddingTop=" + "\"" + height + "" + "px\"" + "; void 0");
                // Runs after onPageFinished returns, on the WebView's thread.
                web.post(new Runnable() {
                    @Override
                    public void run() {
                        web.loadUrl("javascript:androidInit()");
                        if (AppUtils.IsLogin()) {
                            // Needs both stored credentials and a page on an own host. The dialog
                            // shown here is closed when the page reports login_over through the
                            // bridge.
                            if (mUserPhone != null && mUserPwd != null && isOwnPage(url)) {
                                showDialog("正在登陆..");
                                web.loadUrl("javascript:callJS('" + escapeJs(mUserPhone) + "','"
                                        + escapeJs(mUserPwd) + "')");
                            }
                        }
                    }
                });
            }
        }

    };

    // The account goes only to pages on the app's own hosts, for their login
    private static boolean isOwnPage(String url) {
        // Compares host names only. A url on BaseUrl's host passes with any path, while a null url
        // or one without a host returns false.
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && (host.equals(Uri.parse(UrlConstants.BaseUrl).getHost())
                || host.equals(Uri.parse(UrlConstants.CONSULT_URL).getHost()));
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // Backslashes are doubled first so the backslashes added before quotes aren't doubled
        // again: a'b\c becomes a\'b\\c. A null value becomes the text null through String.valueOf.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Re-reads the stored phone and password, which LoginActivity's loginResult may just have
     * written, then sends them to the page's callJS on the view's queue. Empty stored values keep
     * the fields as they were.
     */
    private void sendToJS() {
        String userPhone = PreferenceManager.getInstance().getString("user_phone");
        String userPwd = PreferenceManager.getInstance().getString("user_password");
        if (!TextUtils.isEmpty(userPhone)) {
            mUserPhone = userPhone;
        }
        if (!TextUtils.isEmpty(userPwd)) {
            mUserPwd = userPwd;
        }
        Log.e(TAG, "sendToJS:mUserPhone: " + userPhone);
        web.post(new Runnable() {
            @Override
            public void run() {
                web.loadUrl("javascript:callJS('" + escapeJs(mUserPhone) + "','" + escapeJs(mUserPwd) + "')");
            }
        });
    }

    /**
     * Called from page JavaScript. activity picks the native screen, and parmes carries that
     * screen's argument or the login result.
     */
    public class AndroidtoJs {
        @JavascriptInterface
        public void toAndroid(String activity, String parmes) {
            Log.e(TAG, "activity: " + activity + "======parmes:" + parmes);
            // Reset on every call, so only a login request leaves isLogin true for onRestart to
            // act on.
            isLogin = false;
            switch (activity) {
                case INDEX:
                    MainActivity.startToPage(context, 0);
                    // index, store and userCenter replace this screen. login, article and product
                    // open on top of it, so back returns here.
                    finish();
                    break;
                case LOGIN:
                    isLogin = true;
                    LoginActivity.start(context);
                    break;
                case ARTICLE:
                    ArticleDetailsActivity.start(context, parmes);
                    break;
                case PRODUCT:
                    GoodsDetailsActivity.start(context, parmes);
                    break;
                case STORE:
                    SchoolShopActivity.start(context, parmes);
                    finish();
                    break;
                case USERCENTER:
                    MainActivity.startToPage(context, 4);
                    finish();
                    break;
                case LOGIN_OVER:
                    hideDialog();
                    // Only the text true, in any letter case, counts as success; null or any other
                    // value shows the network error toast.
                    Boolean result = Boolean.valueOf(parmes);
                    if (!result) {
                        AppUtils.showToast("网络链接失败,请检查网络设置！");
                    }
                    break;
            }
        }
    }

    /**
     * Names the page sends as the first toAndroid argument. As final fields with literal values
     * they are constants, which the switch needs for its case labels.
     */
    private final String INDEX = "index";
    private final String LOGIN = "login";
    private final String ARTICLE = "article";
    private final String PRODUCT = "product";
    private final String STORE = "store";
    private final String USERCENTER = "userCenter";
    private final String LOGIN_OVER = "login_over";
    /**
     * Set when the page asked for the native login, so onRestart resends credentials only after
     * that round trip.
     */
    private boolean isLogin = false;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user comes back from another screen. Credentials are resent only if the
        // page asked for login, the app now counts as logged in and the current page is on an own
        // host.
        if (isLogin && AppUtils.IsLogin() && isOwnPage(web.getUrl())) {
            showDialog("正在加载..");
            sendToJS();
        }
    }

    @Override
    protected void onDestroy() {
        if (web != null) {
            // Calls the page's silenceLogout() while the WebView is still there, before the base
            // class tears the activity down.
            web.loadUrl("javascript:silenceLogout()");
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue = false;

        // Back walks the WebView history first; only on its first page does the key go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack();    //goBack()表示返回WebView的上一页面
            returnValue = true;
        } else {
            returnValue = super.onKeyDown(keyCode, event);
        }
        return returnValue;
    }
}
