/*
 * Fetches one article's details as soon as it is created and hands them to the view.
 * getArticleDetails shows a loading dialog and requests the article for the string argument. The
 * callbacks post ERROR, RESULT_OK or MESSAGE to the BasePresent handler, which closes the dialog;
 * result() then passes the stored bean to the view, while message() only logs.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import dalneria.gingkgoschool.bean.ArticleDetailsBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.ArticleDetails;
import dalneria.gingkgoschool.model.impl.IArticleDetails;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IArticleDetailsView;

public class ArticleDetailsPresenter extends BasePresent {
    IArticleDetailsView mView;
    ArticleDetailsBean mData;
    IArticleDetails mModel;

    public ArticleDetailsPresenter(IArticleDetailsView mView, String s) {
        super(mView);
        this.mView = mView;
        mModel = new ArticleDetails();
        getArticleDetails(s);
    }

    private void getArticleDetails(String s) {
        mView.showLoadDialog(mLoading);
        mModel.getArticleDetails(UrlConstants.GETARTICLEINFO_URL, s, new HttpBack<ArticleDetailsBean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(ArticleDetailsBean articleDetailsBean) {
                if (articleDetailsBean != null) {
                    // Stored before posting RESULT_OK so result() can read it when the handler
                    // runs; a null bean posts nothing, so no handler call closes the dialog.
                    mData = articleDetailsBean;
                    handler.sendEmptyMessage(RESULT_OK);
                }
            }

            @Override
            public void onMessage(String massage) {
                mMessage = massage;
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }

    @Override
    void result(Message msg) {
        mView.getArticleDetails(mData);
    }

    @Override
    void message(Message msg) {
        Log.e(TAG, "message: " + mMessage);
    }
}
