/*
 * Loads the campus listing for the caller's parameters, showing a loading dialog and requesting
 * data as soon as it is built. It keeps and writes into the caller's own map. setSchool sets the
 * school and goes back to page 1, setPage sets the page, and both reload. A non-null list goes
 * into mData and RESULT_OK, which result() passes to the view, and afterResponse calls the view's
 * cancel.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolMainBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.SchoolMainModel;
import dalneria.gingkgoschool.model.impl.ISchoolMain;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.fragment.view_impl.ISchoolMainView;

public class SchoolMainPresenter extends BasePresent {
    ISchoolMainView mView;
    private Map<String,String> mParmes;
    ISchoolMain mModel;
    List<SchoolMainBean> mData;

    public SchoolMainPresenter(ISchoolMainView view, Map<String,String> parmes) {

        super(view);
        mView = view;
        mParmes = parmes;
        mModel = new SchoolMainModel();
        mView.showLoadDialog("正在加载..");

        getSchoolMainData();
    }

    @Override
    void result(Message msg) {
        mView.getSchoolMainData(mData);
    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: " + msg);

    }

    @Override
    public void afterResponse() {
        mView.cancel();

    }
    public void setSchool(String sid) {
        // Changing school resets paging; setSchool("5") leaves school=5 and page=1 in the map
        // before the reload.
        mParmes.put("school",sid);
        setPage(1);

    }

    public void setPage(int page) {
        mView.showLoadDialog("正在加载..");
        // The page is stored as text, so setPage(3) puts "3" under page.
        mParmes.put("page",page + "");
        getSchoolMainData();
    }

    public void getSchoolMainData() {
        mModel.getSchoolMainData(UrlConstants.CAMPUS_URL, mParmes, new HttpBack<List<SchoolMainBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<SchoolMainBean> response) {
                if (response != null) {
                    mData = response;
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
}
