/*
 * Submits an evaluation form with attached images and reports the outcome through the BasePresent
 * handler. commitEvaluate shows a loading dialog, then on a background thread Base64-encodes each
 * image file into the form map and posts it. The callback posts ERROR, RESULT_OK or MESSAGE; the
 * handler closes the dialog, routes RESULT_OK to result() for the view's success call, and MESSAGE
 * to message(), which toasts.
 */
package dalneria.gingkgoschool.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;
import dalneria.gingkgoschool.ui.activity.view_impl.IAddEvaluateView;
import dalneria.gingkgoschool.utils.AppUtils;

public class AddEvaluatePresenter extends BasePresent {
    IAddEvaluateView mView;

    public AddEvaluatePresenter(IAddEvaluateView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    void result(Message msg) {
        mView.sucessfull();
    }

    @Override
    void message(Message msg) {
        AppUtils.showToast(mMessage);
    }


    public void commitEvaluate(final Map<String, String> map, final List<String> urlList) {
        mView.showLoadDialog(mSubmit);
        // Decoding and encoding the bitmaps runs off the calling thread, and the given map is
        // filled in from this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String url : urlList) {
                    Bitmap bitmap = BitmapFactory.decodeFile(url);
                    String s = AppUtils.Bitmap2StrByBase64(bitmap);
                    // Keys are numbered by the path's first index in urlList, e.g. paths a, b give
                    // img[0], img[1]; a repeated path reuses its first index and overwrites that
                    // entry.
                    map.put("img[" + urlList.indexOf(url) + "]", s);
                }
                HttpUtil.verifyPost(UrlConstants.ADDCOMMENT_URL, map, new HttpCallback<ResponsData>() {
                    @Override
                    public void onFailure(Exception e) {
                        handler.sendEmptyMessage(ERROR);
                    }

                    @Override
                    public void onResponse(ResponsData response) {
                        // On success both RESULT_OK and MESSAGE are posted, so the view is told of
                        // success and the server message is toasted as well; otherwise only the
                        // message is shown.
                        if (response.isStatus()) {
                            handler.sendEmptyMessage(RESULT_OK);
                        }
                        mMessage = response.getMessage();
                        handler.sendEmptyMessage(MESSAGE);
                    }
                });
            }
        }).start();
    }
}
