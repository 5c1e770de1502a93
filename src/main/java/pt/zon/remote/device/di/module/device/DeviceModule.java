/*
 * Supplies the device presenter to the dependency graph, building it around the request-device use
 * case that the included utilities module binds.
 */
package pt.zon.remote.device.di.module.device;

import dagger.Module;
import dagger.Provides;

import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.device.di.module.utils.DeviceUtilsModule;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.presenter.device.DevicePresenterImpl;
import pt.zon.remote.device.usecases.device.RequestDeviceUseCase;

/**
 * Provides the device presenter dependencies
 */

@Module(includes = {DeviceUtilsModule.class})
public class DeviceModule {
    // The @Activity scope asks the component of that scope to reuse one presenter instead of
    // building a new one for each injection.
    @Provides @Activity
    DevicePresenter provideDevicePresenter(RequestDeviceUseCase requestDeviceUseCase){
        return new DevicePresenterImpl(requestDeviceUseCase);
    }
}
