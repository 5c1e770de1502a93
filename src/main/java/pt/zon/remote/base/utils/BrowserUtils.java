/*
 * Opens a URL in a Custom Tab whose toolbar is tinted with a given color.
 */
package pt.zon.remote.base.utils;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

public class BrowserUtils {

    public static void openBrowser(Context context, String url, int color) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // color must be a color resource id, which is resolved here to a color value; an id that
        // is not a resource makes the lookup throw.
        builder.setToolbarColor(ContextCompat.getColor(context, color));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(context, Uri.parse(url));
    }

}
