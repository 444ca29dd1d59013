/*
 * Checks what HttpUtil hands to a callback by sending real requests to the API replacement through
 * AppHarness.call, which waits on the main looper until an answer arrives. One test reads the
 * school list by GET; the other posts a login that the server refuses.
 */
package dalneria.gingkgoschool.network_utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import dalneria.gingkgoschool.AppHarness;
import dalneria.gingkgoschool.common.UrlConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** HttpUtil against the API replacement: what reaches the caller's callback. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest extends AppHarness {

    @Test
    public void successReachesCallbackWithItsData() {
        // A null form makes call send a GET.
        ResponsData r = call(UrlConstants.GETSCHOOL_URL, null, false);
        assertTrue(r.isStatus());
        assertTrue(r.getResult(), r.getResult().contains("s_id"));
    }

    @Test
    public void refusalReachesCallbackWithServersMessage() {
        Map<String, String> form = new HashMap<>();
        // The seeded phone with a wrong password, so the server refuses the login.
        form.put("phone", "13800000001");
        form.put("pass", "wrong password");
        form.put("type", "1");
        ResponsData r = call(UrlConstants.LOGIN_URL, form, false);
        assertFalse(r.isStatus());
        assertTrue(r.getMessage(), r.getMessage().length() > 0);
        // Counting null as empty lets this pass whether the refusal carries no result or an empty
        // one.
        assertEquals("", r.getResult() == null ? "" : r.getResult());
    }
}
