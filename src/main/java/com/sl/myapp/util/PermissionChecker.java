/*
 * Asks for one group of Android runtime permissions and reacts to the user's answer. The
 * constructor stores the permission array, derives a per-instance request code and builds the
 * message text. requestPermission asks the system on API 23 and above. The activity must forward
 * its own onRequestPermissionsResult to this checker, which ignores other request codes, shows a
 * retry dialog on the first refusal, or runs the allowed callback. setAllowedCallback has to be
 * called before the answer arrives, or a full grant does nothing.
 */
package com.sl.myapp.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionChecker {

    public static final String PERMISSION_LOCATION_DESC = "定位";
    /**
     * Fine and coarse location are requested together, and the description constant beside each
     * array is what a caller passes as permissionDesc to fill the dialog text.
     */
    public static final String PERMISSION_LOCATION[] =
            new String[] {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String PERMISSION_STORAGE_DESC = "存储";
    public static final String PERMISSION_STORAGE[] =
            new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String PERMISSION_CAMERA_DESC = "相机";
    public static final String PERMISSION_CAMERA[] =
            new String[] {
                    Manifest.permission.CAMERA};

    public static final String PERMISSION_PHONE_STATE_DESC = "读取手机状态";
    public static final String PERMISSION_PHONE_STATE[] =
            new String[] {
                    Manifest.permission.READ_PHONE_STATE};

    String[] permissions;
    String permissionRationale;
    String onPermissionDeniedDesc;
    /**
     * All three messages get the same text in the constructor; only the denied message is shown by
     * the dialog below.
     */
    String onPermissionNeverAskDesc;
    private int requestCode;
    PermissionAllowedCallback allowedCallback;

    public PermissionChecker(String permission[],String permissionDesc){
        this.permissions = permission;
        // Taking the code from this instance's hash lets each checker recognise only the results
        // of its own request. A request code must fit in the lower 16 bits.
        requestCode = this.hashCode() & 0xffff;
        permissionRationale = "本功能需要【"+permissionDesc+"】权限，请授权允许使用";
        onPermissionDeniedDesc = "本功能需要【"+permissionDesc+"】权限，请授权允许使用";
        onPermissionNeverAskDesc = "本功能需要【"+permissionDesc+"】权限，请授权允许使用";
    }


    public interface PermissionAllowedCallback{
        void onPermissionAllowed();
    }

    public void setAllowedCallback(PermissionAllowedCallback allowedCallback){
        this.allowedCallback = allowedCallback;
    }


    private String getPermissionRationale() {
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the permission names with commas, e.g. the camera array gives
        // "android.permission.CAMERA" and the location array gives the two names separated by one
        // comma.
        for (int i = 0; i < permissions.length; i++) {
            if (i == 0) {
                stringBuilder.append(permissions[i]);
            } else {
                stringBuilder.append("," + permissions[i]);
            }
        }
        return stringBuilder.toString();
    }


    /** 申请运行时权限 */
    public void requestPermission(Activity activity) {
        // Below API 23 nothing is requested, so no result comes back and the allowed callback is
        // not run by this class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    /** 当权限被用户同意或者拒绝时触发回调 */
    public void  onRequestPermissionsResult(
            final Activity activity,
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        // A result carrying another checker's code, or any other request, leaves this instance
        // untouched.
        if (requestCode != this.requestCode) {
            return;
        } else {
            // The first non-granted permission shows one dialog and returns, so several dialogs
            // never stack and the allowed callback runs only when every permission is granted.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    new AlertDialog.Builder(activity)
                            .setMessage(onPermissionDeniedDesc)
                            .setPositiveButton(
                                    "重新授权",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Tapping the button sends the same permission array
                                            // again under the same request code, so the answer
                                            // returns to this checker.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermission(activity);
                                            }
                                        }
                                    })
                            .show();
                    return;
                }
            }
            // An empty grantResults array skips the loop and still reaches this callback.
            if(allowedCallback!=null){
                allowedCallback.onPermissionAllowed();
            }
        }
    }
}
