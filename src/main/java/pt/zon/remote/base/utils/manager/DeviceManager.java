/*
 * Produces a device identifier that stays the same across launches by caching it in memory and in
 * the default SharedPreferences. The first call tries a stored value, then the IMEI below Android
 * 6, then the Wi-Fi MAC address, then ANDROID_ID, then a random UUID. It saves whichever one it
 * gets, and later calls reuse the in-memory value.
 */
package pt.zon.remote.base.utils.manager;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import java.util.UUID;

public class DeviceManager {

    private final String TAG = DeviceManager.class.getSimpleName();
    private String deviceId = null;
    private String deviceIdKey = TAG + "_UUID";

    private Context context;
    public DeviceManager(Context context) {
        this.context = context;

    }

    /**
     * Returns null only when context is null. The result appends manufacturer, model and serial to
     * the cached id, and prefixes domain when it is non-null: domain "tv" gives
     * tv-<id>-<manufacturer>-<model>-<serial>.
     */
    public String getDeviceId(String domain) {
        if (context != null) {
            if (deviceId == null) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                deviceId = preferences.getString(deviceIdKey,null);
                if (deviceId == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    deviceId = getIMEI(context);
                }
                if (deviceId == null) {
                    deviceId = getMacAddressAndSerial(context);
                }
                if (deviceId == null) {
                    deviceId = getAndroidId(context);
                    if (deviceId == null) {
                        deviceId = UUID.randomUUID().toString();
                    }
                }
                // The value is written back even when it was just read from preferences, which
                // leaves the stored id unchanged.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(deviceIdKey, deviceId);
                editor.apply();
            }
        }else{
            return null;
        }
        if (domain != null) {
            return domain + "-" + deviceId + "-" + Build.MANUFACTURER + "-" + Build.MODEL + "-" + Build.SERIAL;
        }else{
            return deviceId + "-" + Build.MANUFACTURER + "-" + Build.MODEL + "-" + Build.SERIAL;
        }
    }

    private String getIMEI(Context context) {

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // Without READ_PHONE_STATE granted, the IMEI is skipped and the chain moves on to the
            // MAC address.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            return tm.getDeviceId();
        }

        return null;
    }

    private String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private String getMacAddressAndSerial(Context context) {
        String MAC = getMacAddress(context);

        // From Android 6 every device answers the same placeholder address, which identifies none.
        if (MAC == null || MAC.equals("02:00:00:00:00:00")) return null;
        return MAC;

    }

    private String getMacAddress(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo().getMacAddress();
    }




}
