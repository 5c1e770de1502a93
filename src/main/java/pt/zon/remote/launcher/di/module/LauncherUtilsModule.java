/*
 * Supplies a new LauncherNavigationManager built around the injected CallManager. With no scope
 * annotation, every request creates another one.
 */
package pt.zon.remote.launcher.di.module;

import dagger.Provides;

import pt.zon.remote.base.utils.manager.CallManager;
import pt.zon.remote.launcher.utils.LauncherNavigationManager;

@dagger.Module
public class LauncherUtilsModule {

    @Provides
    LauncherNavigationManager provideLauncherNavigationManager(CallManager callManager) {
        return new LauncherNavigationManager(callManager);
    }
}
