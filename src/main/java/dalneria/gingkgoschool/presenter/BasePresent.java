/*
 * Base for presenters that turn network callbacks into view updates through one Handler.
 * Subclasses store data or mMessage, then post ERROR, RESULT_OK or MESSAGE. The handler closes the
 * loading dialog and calls afterResponse(). It then dispatches to the network-error toast,
 * result() or message(), and finally to handlerExpand() so subclasses can react to their own
 * codes.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;

import dalneria.gingkgoschool.app.MyApplication;
import dalneria.gingkgoschool.ui.activity.view_impl.IBaseView;
import dalneria.gingkgoschool.utils.AppUtils;

public abstract class BasePresent {
    final String mLoading = "\u6b63\u5728\u52a0\u8f7d..";
    final String mSubmit = "\u6b63\u5728\u63d0\u4ea4..";
    final String TAG = "BasePresent";
    final int ERROR = 1;
    final int RESULT_OK = 2;
    final int MESSAGE = 3;
    String mMessage;
    IBaseView mView;
    Gson mGson;
    /**
     * Subclasses can set this false to keep the loading dialog open through a handler message;
     * ERROR closes it regardless.
     */
    boolean isCloseDialog = true;
    final String ERROR_MSG =  "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e\uff01";
    /**
     * Only logged on ERROR; callbacks that don't set it log an empty string.
     */
    String mError = "";

    public BasePresent(IBaseView mView) {
        this.mView = mView;
        mGson = new Gson();
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the presenter, and messages are handled on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mView != null && isCloseDialog) {
                mView.closeLoadDialog();
            }
            afterResponse();
            switch (msg.what) {
                case ERROR:
                    Log.e(TAG, "ERROR: " + mError);
                    AppUtils.showToast(MyApplication.mMyApplicationContext,ERROR_MSG);
                    if (mView != null) {
                        mView.closeLoadDialog();
                    }
                    break;
                case RESULT_OK:
                    result(msg);
                    break;
                case MESSAGE:
                    if (mMessage != null) {
                        message(msg);
                    } else {
                        // A MESSAGE with null mMessage returns here, skipping both message() and
                        // handlerExpand(); the dialog was already closed above.
                        return;
                    }
            }

            handlerExpand(msg);
        }
    };

    public void afterResponse() {
    }

    abstract void result(Message msg);

    abstract void message(Message msg);

    public void handlerExpand(Message msg) {
    }

}
