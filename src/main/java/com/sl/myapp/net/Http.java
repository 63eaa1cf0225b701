/*
 * Sends blocking HTTP GET and form-encoded POST requests through one shared OkHttp client, and
 * turns JSON replies into ApiResponse subtypes with Gson. The typed get and post wrap their string
 * versions. They replace network errors, empty bodies and parse errors with a resCode -1 failure,
 * so most failures reach the caller as an object. Every POST first passes its parameters through
 * requestMap, which adds app, device and channel fields. download streams a response body into a
 * file. Each call blocks the calling thread until it finishes or a 10-second timeout is reached.
 */
package com.sl.myapp.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.sl.myapp.BuildConfig;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.util.AppUtils;
import com.sl.myapp.util.PublicUtils;
import com.sl.myapp.util.RomUtils;
import com.sl.myapp.util.ViLogUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Http {

    /**
     * One client is shared by every call, so OkHttp can reuse its connection pool. The value 10 *
     * 1000 ms gives the connect, read and write phases 10 seconds each.
     */
    private final static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
            .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
            .writeTimeout(10 * 1000, TimeUnit.MILLISECONDS)
            .build();

    /**
     * Copies the caller's map first, so the caller's map is never changed. The added keys
     * overwrite any caller entry with the same name. A null argument throws, because HashMap's
     * copy constructor rejects null.
     */
    public static Map<String, String> requestMap(Map<String, String> _map) {

        Map<String, String> map = new HashMap<>(_map);

        map.put(HttpRequestProperty.APP_PACKAGE, AppUtils.getAppPackageName());
        map.put(HttpRequestProperty.APP_NAME, AppUtils.getAppName());
        map.put(HttpRequestProperty.APP_VERSION_CODE, "" + AppUtils.getAppVersionCode());
        map.put(HttpRequestProperty.APP_VERSION_NAME, AppUtils.getAppVersionName());
        map.put(HttpRequestProperty.DEVICE_MANUFACTURER, RomUtils.getRomInfo().getName());
        // This key is written as a literal instead of an HttpRequestProperty constant.
        map.put("softName", "交友");
        map.put(HttpRequestProperty.DEVICE_CHANNEL, PublicUtils.metadata("UMENG_CHANNEL"));
        map.put(HttpRequestProperty.APP_MARKET, PublicUtils.metadata("AGENCY_CHANNEL"));


        return map;
    }

    /**
     * A network IOException, an empty body or an unparseable body becomes a resCode -1 response,
     * so callers get an object rather than null.
     */
    public static <T extends ApiResponse> T get(String url, Type clazz) {

        Gson gson = new Gson();

        String result = null;
        try {
            result = get(url);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The empty check also covers null, which comes from an IOException or a missing body. The
        // substituted JSON goes through the same Gson parse, so this path returns an instance of
        // clazz with resCode -1, not the ApiResponse base type.
        if (TextUtils.isEmpty(result)) {
            result = "{\"resCode\":-1,\"resMsg\":\"网络错误\"}";
        }

        try {
            return gson.fromJson(result, clazz);
        } catch (Exception e) {
            // Reached when Gson throws on malformed JSON or on a type mismatch. The cast to T is
            // unchecked.
            return (T) ApiResponse.fail(-1, "网络错误");
        }

    }

    /**
     * Blocks until the whole body has been read into a String, and a network failure propagates as
     * IOException. The HTTP status is not checked, so the body of an error response is returned
     * like any other body.
     */
    public static String get(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        Response response = client.newCall(request).execute();
        try {
            ResponseBody body = response.body();
            if (body != null) {
                return body.string();
            }
            return null;
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * Returns true once the body has been copied to dstPath. An error status returns false and
     * writes nothing. Any exception is logged and returns false.
     */
    public static boolean download(String url, String dstPath) {
        Request request = new Request.Builder().url(url).build();
        try {
            Response response = client.newCall(request).execute();
            try {
                if (!response.isSuccessful()) {
                    return false;
                }
                // Copies the body in 1024-byte chunks, so the whole file is never held in memory.
                InputStream is = response.body().byteStream();
                int len = 0;
                // try-with-resources closes the file even when a read or write throws. In that
                // case the exception reaches the outer catch and the method returns false, and any
                // bytes already written stay in dstPath.
                try (FileOutputStream fos = new FileOutputStream(dstPath)) {
                    byte[] buf = new byte[1024];
                    if (is != null) {
                        while ((len = is.read(buf, 0, 1024)) != -1) {
                            fos.write(buf, 0, len);
                        }
                    }
                }
                is.close();
            } finally {
                // Closing the response also ends the body stream.
                if (response != null) {
                    response.close();
                }
            }
            return true;
        } catch (Exception e) {
            ViLogUtils.e(e.getMessage());
            return false;
        }
    }

    public static <T extends ApiResponse> T post(String url, Map<String, String> map, Type clazz) {

        // Debug builds log the URL, parameters and raw response, and release builds skip all three
        // logs. The logged parameters are the caller's map, before requestMap adds its fields.
        if (BuildConfig.DEBUG) Log.d("http", "post: " + url + "\n params:" + map);

        String result = null;
        try {
            result = post(url, map);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (BuildConfig.DEBUG) Log.d("http", "post: " + url + "\n response:" + result);

        // As in get, an empty or null result is replaced by JSON that parses into clazz with
        // resCode -1.
        if (TextUtils.isEmpty(result)) {
            result = "{\"resCode\":-1,\"resMsg\":\"网络错误\"}";
        }


        if (BuildConfig.DEBUG) Log.d("http", "\nurl:" + url + "\nresult:" + result);


        try {
            return new Gson().fromJson(result, clazz);
        } catch (Exception e) {
            return (T) ApiResponse.fail(-1, "网络错误");
        }

    }

    /**
     * Each form is built from requestMap's merged copy, so it always carries the app and device
     * fields, and the caller's map stays unchanged.
     */
    public static String post(String url, Map<String, String> map) throws IOException {


        FormBody.Builder build = new FormBody.Builder();
        map = requestMap(map);
        // Fields are added in HashMap iteration order, not in the order the caller inserted them.
        for (String key : map.keySet()) {
            build.add(key, map.get(key));
        }
        RequestBody body = build.build();
        Request request = new Request.Builder().url(url).post(body).build();
        // As in get(String), the status code is not checked, and the whole body is returned as a
        // string.
        Response response = client.newCall(request).execute();
        try {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                return responseBody.string();
            }
            return null;
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

}
