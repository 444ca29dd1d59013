/*
 * Sends asynchronous GET, form POST, multipart upload and file download requests through one
 * shared OkHttpClient and reports each outcome through a callback. GET and POST replies go through
 * dealResponse, which parses a JSON envelope and treats only status "M100" as success. verifyPost
 * adds session and signing fields before delegating to post. download writes the body to a file
 * through a client that reports read progress, and upload wraps its body so write progress is
 * reported and treats status "1" as success. Every callback runs on an OkHttp dispatcher thread,
 * not on the caller's thread.
 */
package com.oblaria.baselibrary.utils.network_utils;

import android.text.TextUtils;
import android.util.Log;

import com.oblaria.baselibrary.helper.PreferenceManager;
import com.oblaria.baselibrary.utils.FileUtil;
import com.oblaria.baselibrary.utils.NetworkUtil;
import com.oblaria.baselibrary.utils.TextUtil;
import com.oblaria.baselibrary.utils.network_utils.download_progress.ProgressResponseListener;
import com.oblaria.baselibrary.utils.network_utils.upload_progress.UIUploadProgressRequestListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpUtil {
    private static final String TAG = "HttpUtil";
    private static OkHttpClient client = null;
    static int serversLoadTimes = 0;
    static int maxLoadTimes = 10;

    /**
     * Lazily builds the shared client with double-checked locking, so later calls return the same
     * instance. The 10 s connect, 20 s read and 300 s write timeouts apply to every request made
     * through it, including uploads.
     */
    public static OkHttpClient getInstance() {
        if (client == null) {
            synchronized (HttpUtil.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
                // The default client is replaced by a copy carrying the timeouts; callers only
                // ever see the configured copy.
                client = client.newBuilder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).writeTimeout(300, TimeUnit.SECONDS).build();
            }
        }
        return client;
    }

    /**
     * Passes null parameters to dealResponse, so a GET and a POST share one parsing and success
     * rule.
     */
    public static void doGet(final String url, final HttpCallback<ResponsData> callback) {
        final Request request = new Request.Builder().url(url).build();
        Call call = getInstance().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "Exception: " + e.getMessage());
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                dealResponse(url, null, response, callback);
            }
        });
    }

    /**
     * Mutates the caller's map in place: any existing non-empty "sign" is dropped, the app type,
     * uid (as "kid"), token, a millisecond timestamp and a 16-character nonce are added, and a
     * fresh signature is computed over the result. A null map is replaced by an empty one, so the
     * signed fields are always sent.
     */
    public static void verifyPost(final String url, Map<String, String> parms, final HttpCallback<ResponsData> callback) {
        if (parms == null) {
            parms = new HashMap<>();
        }
        String id = PreferenceManager.getInstance().getString("uid");
        String token = PreferenceManager.getInstance().getString("token");
        // An old signature is removed first so it is not fed into NetworkUtil.getVerify with the
        // new fields.
        String s = parms.get("sign");
        if (!TextUtils.isEmpty(s)) {
            parms.remove("sign");
        }
        parms.put("api_type", "app");
        parms.put("kid", id);
        parms.put("token", token);
        parms.put("timestamp", System.currentTimeMillis() + "");
        parms.put("nonce", TextUtil.getRandomString(16));
        // The signature must be put last because getVerify reads every entry already in the map;
        // adding a field after this line would leave it unsigned.
        parms.put("sign", NetworkUtil.getVerify(parms));
        post(url, parms, callback);
    }

    /**
     * A null map returns at once, without sending anything or calling the callback.
     */
    public static void post(final String url, final Map<String, String> parms, final HttpCallback<ResponsData> callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (parms == null) {
            return;
        }
        for (String key : parms.keySet()) {
            // Entries with null values, such as a uid or token that PreferenceManager returned as
            // null, are left out of the form rather than sent empty.
            if (parms.get(key) != null)
                body.add(key, parms.get(key));
        }
        // Only the parameter names are logged, values may hold the token
        Log.e(TAG, "url:" + url + "：-------------parms: " + parms.keySet().toString());
        RequestBody build = body.build();
        final Request request = new Request.Builder().url(url).post(build).build();
        Call call = getInstance().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "Exception: " + e.getMessage());
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {


                dealResponse(url, parms, response, callback);

            }
        });
    }

    /**
     * Expects a JSON body with "status", "msg" and, on success, "data". For
     * {"status":"M100","msg":"ok","data":"x"} the callback gets a ResponsData with status true,
     * message "ok" and result "x". Any other status fails with an Exception whose message is that
     * status code, and a missing key throws and is routed to onFailure.
     */
    private static void dealResponse(String url, Map<String, String> parms, Response response, HttpCallback<ResponsData> callback) {
        try {
            // The body can be read only once; string() consumes and closes it.
            String trim = response.body().string().trim();
            // An empty body produces no callback at all, so the caller waits with no result.
            if (!TextUtils.isEmpty(trim)) {
                Log.e(TAG, "onResponse返回结果:" + trim);
                JSONObject json = new JSONObject(trim);
                ResponsData responsData = new ResponsData();
                if (response != null) {
                    responsData.setMessage(json.getString("msg"));
                    String status = json.getString("status");
                    responsData.setStatus(status.equals("M100") ? true : false);
                    if (!status.equals("M100")) {
                        Exception o = new Exception(status);
                        callback.onFailure(o);
                    } else {
                        String result = "";
                        if (json.getString("status").equals("M100")) {
                            // getString also accepts an object or array here and returns its JSON
                            // text, so nested data reaches the caller as a string to parse.
                            result = json.getString("data");
                        }
                        responsData.setResult(result);
                        callback.onResponse(responsData);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This catch also wraps callback.onResponse, so an exception thrown by the caller's
            // own handler comes back through onFailure of the same callback.
            callback.onFailure(e);
            Log.e(TAG, "onResponse: " + e.getMessage());
        }
    }

    /**
     * Sends the file as an "image" part beside a fixed "form[fileid]" field and hands the raw
     * OkHttp Callback the unparsed response. A missing file only logs and returns, so the callback
     * never fires.
     */
    public static void uploadIcon(String url, String pathName, String fileName, Callback callback) {
        File file = new File(pathName);
        if (!file.exists()) {
            Log.e(TAG, "文件不存在");
            return;
        }
        MediaType MEDIA_TYPE = MediaType.parse(judgeType(pathName));
        MultipartBody.Builder builder = new MultipartBody.Builder().
                setType(MultipartBody.FORM)
                .addFormDataPart("form[fileid]", "form")
                .addFormDataPart("image", fileName, RequestBody.create(MEDIA_TYPE, file));
        final Request request = new Request.Builder().header("Authorization", "Client-ID YOUR_CLIENT_ID").
                url(url).
                post(builder.build()).
                build();
        Call call = getInstance().newCall(request);
        call.enqueue(callback);
    }

    /**
     * Guesses the MIME type from the file name through the JDK's FileNameMap; a name the map does
     * not recognise is sent as image/jpeg.
     */
    private static String judgeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "image/jpeg";
        }
        return contentTypeFor;
    }

    public static void download(String url, ProgressResponseListener uiProgressResponseListener,final HttpCallback<Call> callback) {
        // The target directory and file name both come from FileUtil, the name derived from the
        // URL.
        download(url, FileUtil.getFileDir(), FileUtil.getFileName(url),uiProgressResponseListener,callback);
    }

    public static void download(final String url, final String fileDir, final String fileName, ProgressResponseListener uiProgressResponseListener, final HttpCallback<Call> callback) {
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            // Uses the client returned by ProgressHelper, not the shared one, so read progress
            // reaches the listener as the body is consumed.
            Call call = ProgressHelper.addProgressResponseListener(uiProgressResponseListener).newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ResponsData responsData = new ResponsData();
                    responsData.setStatus(response.message().equals("OK")?true:false);
                    responsData.setMessage(response.message());
                    // The Call is handed over before the body is copied, which lets the receiver
                    // cancel the transfer before it is written.
                    callback.onResponse(call);
                    // Only a successful response is written. Any other response is reported
                    // through onFailure after onResponse.
                    if (response.isSuccessful()) {
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            is = response.body().byteStream();
                            // FileOutputStream creates the file or truncates an existing one with
                            // that name, so a repeated download overwrites rather than appends.
                            File file = new File(fileDir, fileName);
                            fos = new FileOutputStream(file);
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();
                        } catch (IOException e) {
                            // A copy error is printed and reported through onFailure.
                            e.printStackTrace();
                            callback.onFailure(e);
                        } finally {
                            if (is != null) is.close();
                            if (fos != null) fos.close();
                        }
                    } else {
                        response.close();
                        callback.onFailure(new IOException(response.code() + " " + response.message()));
                    }
                }
            });
        } catch (Exception e) {
            // Catches errors raised while building or enqueuing the request, for example an
            // invalid URL rejected by Request.Builder.url.
            callback.onFailure(e);
            Log.e(TAG, "download: " + e.getMessage());
        }
    }

    /**
     * The body is multipart with "form[cateid]" and a "file" part, and the reply envelope differs
     * from dealResponse: status "1" means success and the text is under "message". A missing file
     * logs and returns with no callback or progress.
     */
    public static void upload(String url, String pathName, String fileName, String cateid, String fileid, HttpCallback<Call> callback, UIUploadProgressRequestListener uiProgressRequestListener) {

        File file = new File(pathName);
        if (!file.exists()) {
            Log.e(TAG, "文件不存在");
            return;
        }
        MediaType MEDIA_TYPE = MediaType.parse(judgeType(pathName));
        MultipartBody.Builder builder = new MultipartBody.Builder().
                setType(MultipartBody.FORM)
                .addFormDataPart("form[cateid]", cateid)
                .addFormDataPart("file", fileName, RequestBody.create(MEDIA_TYPE,file));
        // The multipart body is wrapped by ProgressHelper so each write reports to
        // uiProgressRequestListener; this wrapping is what drives upload progress.
        final Request request = new Request.Builder().header("Authorization", "Client-ID YOUR_CLIENT_ID").
                url(url).
                post(ProgressHelper.addProgressRequestListener(builder.build(), uiProgressRequestListener)).
                build();
        Call call = getInstance().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string().trim();
                    Log.e(TAG, "onResponse: " + response.toString());
                    ResponsData responsData = new ResponsData();
                    if (response != null) {
                        JSONObject object = new JSONObject(result);
                        // A missing "status" or "message" key throws and ends in onFailure through
                        // the catch below.
                        responsData.setStatus(object.getString("status").equals("1") ? true : false);
                        responsData.setMessage(object.getString("message"));
                        String results = "";
                        if (object.getString("status").equals("1")) {
                            results = new Gson().fromJson(object.getString("result"), String.class);
                        }
                        responsData.setResult(results);
                        if (object.getString("status").equals("1")) {
                            // On success the callback receives only the Call; the parsed message
                            // and result are not passed on.
                            callback.onResponse(call);
                        } else {
                            callback.onFailure(new Exception(object.getString("status")));
                        }
                    }
                } catch (Exception e) {
                    callback.onFailure(e);
                    Log.e(TAG, "onResponse: " + e.getMessage());
                }
            }
        });
    }

}
