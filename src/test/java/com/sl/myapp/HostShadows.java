package com.sl.myapp;

import android.content.Context;
import android.location.Address;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the host puts in place of the device's parts for every test (robolectric.properties names
 * them).
 */
public class HostShadows {

    /** The device's media scanner: reports each file as scanned, with its address. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            callback.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
        }
    }

    /** The device's geocoder: names every position with the address a test has set, or none. */
    @Implements(android.location.Geocoder.class)
    public static class Geocoder {

        public static Address address;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return address == null ? Collections.emptyList() : Collections.singletonList(address);
        }
    }

    /**
     * Alipay as the app's stand-in gives it (no payment), unless a test has set pays: then the
     * payment is made and Alipay's notice of it reaches the server.
     */
    @Implements(PayTask.class)
    public static class Alipay {

        public static boolean pays;

        @RealObject
        private PayTask real;

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            if (!pays) {
                return Shadow.directlyOn(real, PayTask.class, "payV2",
                        ClassParameter.from(String.class, orderInfo), ClassParameter.from(boolean.class, isShowPayLoading));
            }
            String orderNo = orderInfo.replaceAll(".*out_trade_no=([^&]*).*", "$1");
            okhttp3.Request notice = new okhttp3.Request.Builder().url(System.getProperty("myapp.host") + "/alipay/notify")
                    .post(new okhttp3.FormBody.Builder().add("out_trade_no", orderNo).add("trade_status", "TRADE_SUCCESS").build()).build();
            try {
                new okhttp3.OkHttpClient().newCall(notice).execute().close();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }
}
