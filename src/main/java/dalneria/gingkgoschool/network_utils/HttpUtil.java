/*
 * Sends form posts, GETs, multipart uploads and file downloads through one lazily built OkHttp
 * client, with every request enqueued asynchronously. Replies to post and doGet both go through
 * dealResponse, which reads the JSON "status". An expired-token status makes it refresh the token
 * with a blocking call to getNewToken and resend through post. These resends are counted in the
 * static serversLoadTimes, which all requests share. Every post adds the device token, and
 * verifyPost first adds the user id, saved token and a verify value. Results reach callers through
 * HttpCallback on OkHttp's callback threads.
 */
package dalneria.gingkgoschool.network_utils;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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

import dalneria.gingkgoschool.app.MyApplication;
import dalneria.gingkgoschool.bean.TokenBean;
import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.network_utils.download_progress.ProgressResponseListener;
import dalneria.gingkgoschool.network_utils.upload_progress.UIUploadProgressRequestListener;
import dalneria.gingkgoschool.utils.FileUtil;
import dalneria.gingkgoschool.utils.NetworkUtil;

public class HttpUtil {

    private static final String TAG = "HttpUtil";

    /**
     * Shared client, built on first use by getInstance and reused by every request except
     * downloads.
     */
    private static OkHttpClient client = null;
    /**
     * Counts consecutive expired-token resends across all requests. Any normal result in
     * dealResponse sets it back to 0.
     */
    static int serversLoadTimes = 0;
    /**
     * Cap on resends: once serversLoadTimes reaches 10, an expired-token status falls through to
     * the normal branch and is reported with status false.
     */
    static int maxLoadTimes = 10;

    /**
     * Once the client is set, this returns it without locking. The first caller builds it under
     * the class lock with a 10 s connect, 20 s read and 300 s write timeout.
     */
    public static OkHttpClient getInstance() {
        if (client!=null){
            return client;
        }else {
            synchronized (HttpUtil.class){
            if (client == null) {
                client = new OkHttpClient();
            }
            // newBuilder keeps the base client's connection pool and dispatcher while applying the
            // timeouts, and the configured copy replaces the field.
            client = client.newBuilder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(300, TimeUnit.SECONDS)
                    .build();
            }
            return client;
        }

    }


    /**
     * GET replies pass through dealResponse with null params. An expired-token status is therefore
     * never resent for a GET and reaches the callback as a false status.
     */
    public static void doGet(final String url, final HttpCallback<ResponsData> callback) {
        Request request = new Request.Builder().url(url).build();
        Call call = getInstance().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "Exception: " + e.getMessage());
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                dealResponse(url,null,response,callback);
            }
        });


    }

    /**
     * Adds uid, the saved token, the device token and verify to the caller's map in place, then
     * posts. Because the map is modified, the caller's map afterwards holds these keys.
     */
    public static void verifyPost(String url, Map<String, String> parms, HttpCallback<ResponsData> callback) {
        String id = PreferenceManager.getInstance().getString("uid");
        String token = PreferenceManager.getInstance().getString("token");
        String d_token = AppConstants.getInctance().device_token;
        // Falls back to the saved device token when the in-memory one is empty.
        if (TextUtils.isEmpty(d_token)) {
            d_token =PreferenceManager.getInstance().getString("device_token");
        }
        parms.put("uid", id);
        parms.put("token", token);
        parms.put("d_token", d_token);
        parms.put("verify", NetworkUtil.getVerify());
        post(url, parms, callback);

    }

    /**
     * The same map object is handed on to dealResponse, so a token refresh can swap in the new
     * token and resend the identical fields.
     */
    public static void post(final String url, final Map<String, String> parms, final HttpCallback<ResponsData> callback) {
        FormBody.Builder body = new FormBody.Builder();
        String d_token = AppConstants.getInctance().device_token;
        if (TextUtils.isEmpty(d_token)) {
            d_token =PreferenceManager.getInstance().getString("device_token");
        }
        parms.put("d_token", d_token);
        // Entries with null values are left out. For example, {uid:"7", token:null} sends only
        // uid, plus d_token if that is non-null.
        for (String key : parms.keySet()) {
            if (parms.get(key)!=null) {
                body.add(key, parms.get(key));
            }
        }
        // Only the key names are logged, not their values.
        Log.e(TAG, "url:" + url + "：-------------" + "parms: " + parms.keySet().toString());
        RequestBody build = body.build();
        Request request = new Request.Builder().url(url).post(build).build();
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
     * Parses the body as JSON and routes on its "status". An empty body reaches neither callback.
     * Any read or parse error, including a missing "status" or "msg", goes to onFailure.
     */
    private static void dealResponse(String url, Map<String, String> parms, Response response, HttpCallback<ResponsData> callback) {
        try {
            // string() consumes the body, so it is read once here and reused below.
            String result = response.body().string().trim();
            if (!TextUtils.isEmpty(result)) {
                Log.e(TAG, "onResponse返回结果:" + result);
                JSONObject json = new JSONObject(result);
                ResponsData responsData = new ResponsData();

                if (response != null) {

                    String status = json.getString("status");
                    // For an expired token with the original params and retries left, this
                    // refreshes synchronously on the callback thread, saves the token, patches it
                    // into the same map and resends. The callback then fires only for the resent
                    // request. After ten back-to-back resends the counter is 10, so an eleventh
                    // M110 is delivered as a normal result with status false.
                    if ( (status.equals("M112") || status.equals("M110")) && parms != null && serversLoadTimes < maxLoadTimes) { // access_token失效，刷新后重发请求
                        Log.e(TAG, "dealResponse: accessToken失效");
                        serversLoadTimes++;
                        // If the refresh throws, the catch below reports onFailure. If the refresh
                        // returns "", that empty token is saved and sent.
                        String accessToken = getNewToken();
                        PreferenceManager.getInstance().putString("token", accessToken);
                        parms.put("token", accessToken);
                        post(url, parms, callback);
                    } else if (status.equals("M114")) {
                        Intent intent = new Intent();
                        intent.setAction("dalneria.gingkgoschool");
                        MyApplication.getInstance().sendBroadcast(intent);
                        callback.onFailure(new Exception());

                    } else { //正常返回结果
                        // Resetting here means the cap applies only to an unbroken run of
                        // expired-token replies.
                        serversLoadTimes = 0;

                        responsData.setStatus(status.equals("M100"));
                        responsData.setMessage(json.getString("msg"));
                        String data = "";
                        // "data" is read only for M100, so a failure reply without a "data" field
                        // still parses, and callers get "" as its result.
                        if (json.getString("status").equals("M100")){
                            data = json.getString("data");
                        }
                        responsData.setResult(data);
                        callback.onResponse(responsData);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e);
            Log.e(TAG, "onResponse: " + e.getMessage());

        }
    }


    /**
     * Posts the file as the multipart part "image" plus a fixed form field, and hands the raw
     * OkHttp Callback the unparsed response. If the file is missing, this logs and returns without
     * calling back.
     */
    public static void uploadIcon(String url, String pathName, String fileName, Callback callback) {
        File file = new File(pathName);// 要上传的文件
        if (!file.exists()) {
            Log.e(TAG, "文件不存在");
            return;
        }
        // The content type comes from the file name's extension via judgeType.
        MediaType MEDIA_TYPE = MediaType.parse(judgeType(pathName));
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("form[fileid]", "form")
                .addFormDataPart("image", fileName,
                        RequestBody.create(MEDIA_TYPE, file));
        Request request = new Request.Builder()
                .header("Authorization", "Client-ID " + "YOUR_CLIENT_ID")
                .url(url).post(builder.build()).build();
        Call call = getInstance().newCall(request);
        call.enqueue(callback);


    }

    /**
     * Looks up the MIME type in the JDK's file-name table. Unknown extensions fall back to
     * image/jpeg.
     */
    private static String judgeType(String path) {

        FileNameMap fileNameMap = URLConnection.getFileNameMap();//非常全的mime-type 对应表，在 java.net.URLConnection 中。
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "image/jpeg";
        }

        return contentTypeFor;
    }

    /**
     * 下载文件，有监听下载进度
     *
     * @param url
     * @param uiProgressResponseListener
     */
    public static void download(String url, ProgressResponseListener uiProgressResponseListener, final HttpCallback<Call> callback) {
        // Saves under FileUtil's directory, using a file name derived from the URL.
        download(url, FileUtil.getFileDir(), FileUtil.getFileName(url), uiProgressResponseListener, callback);

    }

    /**
     * @param url
     * @param fileDir                    文件保存的文件夹
     * @param fileName                   文件保存的名字
     * @param uiProgressResponseListener
     */
    public static void download(String url, final String fileDir, final String fileName, ProgressResponseListener uiProgressResponseListener, final HttpCallback<Call> callback) {

        // The try only covers building and enqueuing the request, such as a malformed URL. Errors
        // during the transfer arrive in the callback instead.
        try {
            Request request = new Request.Builder().url(url).build();
            // The Call comes from ProgressHelper given the listener, not from getInstance, so the
            // shared client's timeouts are not applied here.
            Call call = ProgressHelper.addProgressResponseListener(uiProgressResponseListener).newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ResponsData responsData = new ResponsData();
                    responsData.setStatus(response.isSuccessful());
                    responsData.setMessage(response.message());
                    // The caller gets the Call as soon as headers arrive, before the body is
                    // written and whatever the status. This lets MyRunnable cancel it. A
                    // non-success status then also reaches onFailure.
                    callback.onResponse(call);
                    // Only a successful status code writes the file. Anything else is
                    // reported through onFailure.
                    if (response.isSuccessful()) {
                        InputStream is = null;
                        // Copies the body in 2048-byte chunks. Opening the FileOutputStream
                        // truncates any existing file with the same name.
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            is = response.body().byteStream();
                            File file = new File(fileDir, fileName);
                            fos = new FileOutputStream(file);
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Write errors are reported as an exception with no message, without
                            // the original cause.
                            callback.onFailure(new Exception());
                        } finally {
                            // A failure while closing propagates out of onResponse to OkHttp
                            // rather than to the callback.
                            if (is != null)
                                is.close();
                            if (fos != null)
                                fos.close();
                        }
                    } else {
                        // Releases the connection before reporting the HTTP code and reason, for
                        // example "404 Not Found".
                        response.close();
                        callback.onFailure(new IOException(response.code() + " " + response.message()));
                    }
                }
            });
        } catch (Exception e) {
            callback.onFailure(e);
            Log.e(TAG, "download: " + e.getMessage());
        }


    }

    /**
     * 上传文件
     *
     * @param url
     * @param pathName
     * @param fileName
     * @param uiProgressRequestListener
     */
    public static void upload(String url, String pathName, String fileName, String cateid, String fileid, final HttpCallback<Call> callback, UIUploadProgressRequestListener uiProgressRequestListener) {
        // If the file is missing, this logs and returns with neither callback invoked.
        File file = new File(pathName);// 要上传的文件
        if (!file.exists()) {
            Log.e(TAG, "文件不存在");
            return;
        }
        MediaType MEDIA_TYPE = MediaType.parse(judgeType(pathName));
        // Sends cateid as form[cateid] and the file as the part "file". The body is passed to
        // ProgressHelper together with uiProgressRequestListener before it is posted.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("form[cateid]", cateid)
                .addFormDataPart("file", fileName,
                        RequestBody.create(MEDIA_TYPE, file));


        Request request = new Request.Builder()
                .header("Authorization", "Client-ID " + "YOUR_CLIENT_ID")
                .url(url).post(ProgressHelper.addProgressRequestListener(builder.build(), uiProgressRequestListener)).build();

        Call call = getInstance().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The reply is read as JSON with string fields "status", "message" and
                    // "result". Only "1" counts as success, and "result" is then decoded by Gson
                    // as a String.
                    String result = response.body().string().trim();
                    Log.e(TAG, "onResponse: " + response.toString());
                    ResponsData responsData = new ResponsData();
                    if (response != null) {
                        JSONObject json = new JSONObject(result);
                        responsData.setStatus(json.getString("status").equals("1"));
                        responsData.setMessage(json.getString("message"));
                        String data = "";
                        if (json.getString("status").equals("1")) {
                            Gson gson = new Gson();
                            data = gson.fromJson(json.getString("result"), String.class);
                        }
                        responsData.setResult(data);
                        // The caller receives only the Call, and only when "status" is "1". A
                        // failure status or a parse error goes to onFailure.
                        if (responsData.isStatus()) {
                            callback.onResponse(call);
                        } else {
                            callback.onFailure(new Exception(json.getString("status")));
                        }
                    }
                } catch (Exception e) {
                    callback.onFailure(e);
                    Log.e(TAG, "onResponse: " + e.getMessage());
                }

            }
        });
    }

    /**
     * Blocking refresh: it posts uid, salt and verify to the refresh URL with execute(), so it
     * must not run on Android's main thread. dealResponse calls it from OkHttp's callback thread.
     */
    private static String getNewToken() throws IOException {
            Map<String, String> parms = new HashMap<>();
            parms.put("uid", PreferenceManager.getInstance().getString("uid"));
            parms.put("salt", PreferenceManager.getInstance().getString("salt"));
            parms.put("verify", NetworkUtil.getVerify());
            FormBody.Builder param = new FormBody.Builder();
            for (String key : parms.keySet()) {
                // Every value is added without a null check. A missing preference value would
                // therefore fail in FormBody rather than be skipped.
                param.add(key, parms.get(key));
            }
            Log.e(TAG, "parms: " + parms.keySet().toString());
            RequestBody build = param.build();;
            Request request = new Request.Builder().url(UrlConstants.REFRESH_ACCESS_TOKEN_URL).post(build).build();
            Call call = HttpUtil.getInstance().newCall(request);
            String token = "";
            // A network failure here throws IOException straight to dealResponse's catch.
            Response response = call.execute();
            try {
                String result = response.body().string().trim();
                if (!TextUtils.isEmpty(result)) {
                    Log.e(TAG, "onResponse返回结果");
                    JSONObject json = new JSONObject(result);
                    if (response != null) {
                        String status = json.getString("status");
                        // Expects data like {"user_info":{...}} and takes that TokenBean's access
                        // token. Any other status leaves "" as the result, and a missing
                        // "user_info" throws.
                        if (status.equals("M100")) {
                            String data = json.getString("data");
                            Map<String, TokenBean> resultData = new Gson().fromJson(data
                                    , new TypeToken<Map<String, TokenBean>>() {
                                    }.getType());
                            TokenBean tokenBean = resultData.get("user_info");
                            token = tokenBean.getAccessToken();


                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "onResponse: " + e.getMessage());
                // Parse errors are rethrown as IOException, so the caller handles every failure in
                // its single catch.
                throw new IOException(e);
            }

        return token;

    }

}
