/*
 * Adds a launcher-specific onboarding route on top of the shared NavigationManager.
 */
package pt.zon.remote.launcher.utils;

import android.content.Context;
import android.content.Intent;

import pt.zon.remote.base.utils.manager.CallManager;
import pt.zon.remote.base.utils.manager.NavigationManager;
import pt.zon.remote.launcher.ui.onboarding.OnBoardingActivity;

public class LauncherNavigationManager extends NavigationManager {

    public LauncherNavigationManager(CallManager manager) {
        super(manager);
    }

    public Intent onBoarding(Context context) {
        // NEW_TASK combined with CLEAR_TASK starts onboarding as the root of a fresh task and
        // removes existing activities, so back does not return to them.
        return callManager.activity(context, OnBoardingActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

}
