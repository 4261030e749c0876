/*
 * Reads device identifiers through the application context. It returns the Android ID from secure
 * settings, and it returns the telephony device id only once READ_PHONE_STATE is granted.
 */
package com.galvifen.timething.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import android.telephony.TelephonyManager;

import com.galvifen.timething.MainApp;

public class DeviceUtil {
    public static String getAndroidId() {
        // Concatenating with "" turns a null setting into the text "null" rather than null;
        // RealmUtil stores this result as userno.
        return "" + Settings.Secure.getString(
                MainApp.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId() {
        TelephonyManager tm = (TelephonyManager) MainApp.getApp().getSystemService
                (Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(MainApp.getApp(), Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            AppToast.getToast().show("未授权READ_PHONE_STATE|PERMISSION_GRANTED");
            // Without the permission, the caller gets an empty string after a toast is shown.
            return "";
        }
        String DeviceId = tm.getDeviceId();
        LogUtil.d("广告：deviceId" + DeviceId);
        return DeviceId;
    }
}
