package pt.zon.remote.device.utils;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

/**
 * Gives a short vibration when a remote key is pressed.
 */
public class VibrateUtils {

    private static final long VIBRATE_DURATION = 30;

    public static void vibrateView(View view) {
        Vibrator vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(VIBRATE_DURATION);
    }
}
