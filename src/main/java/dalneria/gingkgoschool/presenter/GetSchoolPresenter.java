/*
 * Abstract base for screens that need the school list. A subclass calls getSchoolList and receives
 * the list through its getSchool implementation. The callback stores the response in mData and
 * posts RESULT_GETSCHOOL_SUCCESSFUL, and handlerExpand then calls getSchool with the stored list.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;

import java.util.List;

import dalneria.gingkgoschool.bean.SchoolBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.GetSchoolModel;
import dalneria.gingkgoschool.model.impl.IGetSchool;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IGetSchoolView;

public abstract class GetSchoolPresenter extends BasePresent {
    IGetSchool mModel;
    List<SchoolBean> mData;

    final int RESULT_GETSCHOOL_SUCCESSFUL = 110;
    public GetSchoolPresenter(IGetSchoolView view){
        super(view);
        mModel = new GetSchoolModel();
    }
    @Override
    public void handlerExpand(Message msg) {
                if(msg.what==RESULT_GETSCHOOL_SUCCESSFUL){
                    getSchool(mData);
                 }
    }
    public void getSchoolList(){
        // mView comes from BasePresent; this class keeps no view field of its own.
        mView.showLoadDialog("正在加载..");
        mModel.getSchool(UrlConstants.GETSCHOOL_URL, new HttpBack<List<SchoolBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<SchoolBean> response) {
                    // Any response is passed on, null included, so getSchool implementations must
                    // accept a null list.
                    mData = response;
                    handler.sendEmptyMessage(RESULT_GETSCHOOL_SUCCESSFUL);
            }

            @Override
            public void onMessage(String massage) {
                mMessage = massage;
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }

    abstract void getSchool(List<SchoolBean> data);
}
