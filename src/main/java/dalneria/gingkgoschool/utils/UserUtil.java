package dalneria.gingkgoschool.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import dalneria.gingkgoschool.bean.UserBean;
import dalneria.gingkgoschool.helper.PreferenceManager;

/**
 * The current user, kept in memory and as Gson JSON under the "userbean" preference. When no user
 * is stored, an empty UserBean stands in, so getCurUserBean never returns null.
 */
public class UserUtil {
    private static final String USERBEAN = "userbean";
    private static final Gson sGson = new Gson();
    private static UserBean sUserBean = new UserBean();

    /**
     * Loads the stored user; PreferenceManager must be initialised first.
     */
    public static void initialize() {
        String js = PreferenceManager.getInstance().getString(USERBEAN);
        UserBean bean = null;
        if (!TextUtils.isEmpty(js)) {
            try {
                bean = sGson.fromJson(js, UserBean.class);
            } catch (Exception e) {
                bean = null;
            }
        }
        sUserBean = bean != null ? bean : new UserBean();
    }

    public static UserBean getCurUserBean() {
        return sUserBean;
    }

    /**
     * Only is_member "1" is a member.
     */
    public static boolean isVip() {
        return "1".equals(sUserBean.getIs_member());
    }

    public static void saveUserBean() {
        PreferenceManager.getInstance().putString(USERBEAN, sGson.toJson(sUserBean));
    }

    /**
     * Replaces the current user (after login, register or password reset) and stores it.
     */
    public static void updata(UserBean userBean) {
        sUserBean = userBean != null ? userBean : new UserBean();
        saveUserBean();
    }
}
