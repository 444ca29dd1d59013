/* Part of the API stand-in (see ApiServer): the reply envelope the app reads. */
package apiserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public class Reply {
    public static final String OK = "M100";
    /** A plain refusal: any status but M100, M110, M112 and M114. */
    public static final String FAILED = "M101";
    public static final String TOKEN_EXPIRED = "M112";
    public static final String LOGGED_OUT = "M114";

    final String contentType;
    private final byte[] body;

    private Reply(String contentType, byte[] body) {
        this.contentType = contentType;
        this.body = body;
    }

    byte[] body() {
        return body;
    }

    public static Reply status(String status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", ApiServer.GSON.toJsonTree(data));
        return new Reply("application/json; charset=utf-8", ApiServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply ok(String msg, Object data) {
        return status(OK, msg, data == null ? "" : data);
    }

    public static Reply ok(Object data) {
        return ok("操作成功", data);
    }

    public static Reply fail(String msg) {
        return status(FAILED, msg, null);
    }

    public static Reply html(String html) {
        return new Reply("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply file(String contentType, byte[] data) {
        return new Reply(contentType, data);
    }
}
