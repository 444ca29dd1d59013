package dalneria.gingkgoschool.network_utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import dalneria.gingkgoschool.AppHarness;
import dalneria.gingkgoschool.common.UrlConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** HttpUtil against the API replacement: what reaches the caller's callback. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest extends AppHarness {

    private static ResponsData call(boolean get, String url, Map<String, String> form) {
        AtomicReference<Object> answer = new AtomicReference<>();
        HttpCallback<ResponsData> callback = new HttpCallback<ResponsData>() {
            @Override
            public void onResponse(ResponsData resultData) {
                answer.set(resultData);
            }

            @Override
            public void onFailure(Exception e) {
                answer.set(e);
            }
        };
        if (get) HttpUtil.doGet(url, callback);
        else HttpUtil.post(url, form, callback);
        waitFor("a reply", () -> answer.get() != null);
        if (!(answer.get() instanceof ResponsData)) throw new AssertionError("failed: " + answer.get());
        return (ResponsData) answer.get();
    }

    @Test
    public void successReachesCallbackWithItsData() {
        ResponsData r = call(true, UrlConstants.GETSCHOOL_URL, null);
        assertTrue(r.isStatus());
        assertTrue(r.getResult(), r.getResult().contains("s_id"));
    }

    @Test
    public void refusalReachesCallbackWithServersMessage() {
        Map<String, String> form = new HashMap<>();
        form.put("phone", "13800000001");
        form.put("pass", "wrong password");
        form.put("type", "1");
        ResponsData r = call(false, UrlConstants.LOGIN_URL, form);
        assertFalse(r.isStatus());
        assertTrue(r.getMessage(), r.getMessage().length() > 0);
        assertEquals("", r.getResult() == null ? "" : r.getResult());
    }
}
