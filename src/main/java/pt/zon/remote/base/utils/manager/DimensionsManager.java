/*
 * Reads dimension resources and screen metrics from the Context's resources. Before reporting the
 * virtual navigation bar's height, it asks the DisplayManager whether that bar is showing.
 */
package pt.zon.remote.base.utils.manager;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.DimenRes;

public class DimensionsManager {

    private static final String NAVIGATION_BAR_HEIGHT_IDENTIFIER_NAME = "navigation_bar_height";
    private static final String DEFAULT_RESOURCE_PACKAGE_ANDROID = "android";
    private static final String DEFAULT_RESOURCE_TYPE_DIMEN = "dimen";
    private static final float DEFAULT_ASPECT_RATIO = 4f / 3f;

    private Context context;
    private DisplayManager displayManager;

    public DimensionsManager(Context context, DisplayManager displayManager){
        this.context = context;
        this.displayManager = displayManager;
    }

    public float getDimension(@DimenRes int res){
        return context.getResources().getDimension(res);
    }

    public int getDimensionInPixels(@DimenRes int res){
        return context.getResources().getDimensionPixelSize(res);
    }

    public float getScreenWidth(){
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public float getScreenHeight(){
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns the shorter side in pixels, so the value is the same in portrait and landscape.
     */
    public float getSmallestScreenSize(){
        return getScreenWidth() > getScreenHeight() ? getScreenHeight() : getScreenWidth();
    }

    /**
     * Looks up the platform dimen navigation_bar_height by name. The result is 0 when the bar is
     * not showing or the platform has no such resource (identifier 0).
     */
    public int getVirtualNavigationBarHeight() {
        int navigationBarHeight = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(NAVIGATION_BAR_HEIGHT_IDENTIFIER_NAME, DEFAULT_RESOURCE_TYPE_DIMEN,
                DEFAULT_RESOURCE_PACKAGE_ANDROID);
        if (displayManager.isShowingVirtualNavigationBar() && resourceId > 0) {
            navigationBarHeight = getDimensionInPixels(resourceId);
        }
        return navigationBarHeight;
    }

    /**
     * Scales by the horizontal physical dpi over the 160 baseline and rounds: with xdpi 320, 10 dp
     * gives 20 px.
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public float getDefaultAspectRatio(){
        return DEFAULT_ASPECT_RATIO;
    }

}
