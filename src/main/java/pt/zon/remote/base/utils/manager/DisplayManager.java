package pt.zon.remote.base.utils.manager;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * Tells things about the screen that the resources don't.
 */
public class DisplayManager {

    private Context context;

    public DisplayManager(Context context) {
        this.context = context;
    }

    /**
     * A virtual navigation bar shows when the usable display is smaller than the real one.
     */
    public boolean isShowingVirtualNavigationBar() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        }
        Display display = windowManager.getDefaultDisplay();
        Point usable = new Point();
        Point real = new Point();
        display.getSize(usable);
        display.getRealSize(real);
        return usable.y < real.y || usable.x < real.x;
    }
}
