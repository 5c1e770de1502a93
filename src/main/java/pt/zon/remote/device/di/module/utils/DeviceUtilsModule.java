/*
 * Wires the device feature's lower layers. A mapper built on an image manager and a repository
 * built on the API service and session manager feed the request-device use case, which also takes
 * an error manager. A navigation manager is built separately from the call manager. None of these
 * bindings carries a scope, so each injection builds a fresh instance.
 */
package pt.zon.remote.device.di.module.utils;

import dagger.Module;
import dagger.Provides;

import pt.zon.remote.base.api.service.ApiService;
import pt.zon.remote.base.mapper.DeviceMapper;
import pt.zon.remote.base.repository.device.DeviceRepository;
import pt.zon.remote.base.repository.device.DeviceRepositoryImpl;
import pt.zon.remote.base.utils.manager.CallManager;
import pt.zon.remote.base.utils.manager.ErrorManager;
import pt.zon.remote.base.utils.manager.ImageManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.usecases.device.RequestDeviceUseCase;
import pt.zon.remote.device.usecases.device.RequestDeviceUseCaseImpl;
import pt.zon.remote.device.utils.RemoteNavigationManager;

/**
 * Dependencies for the view utils - navigators, mappers, etc.
 */

@Module
public class DeviceUtilsModule {
    @Provides
    RemoteNavigationManager provideDevicepairingNavigationManager(CallManager callManager) {
        return new RemoteNavigationManager(callManager);
    }

    /**
     * The mapper and repository come from the two methods below in this module, while the error
     * manager must be bound by another module in the component.
     */
    @Provides
    RequestDeviceUseCase provideRequestDevicepairingUseCase(DeviceMapper mapper, DeviceRepository repository, ErrorManager errorManager) {
        return new RequestDeviceUseCaseImpl(mapper,repository,errorManager);
    }

    @Provides
    DeviceRepository provideDevicepairingRepository(ApiService apiService,SessionManager sessionManager) {
        return new DeviceRepositoryImpl(apiService,sessionManager);
    }

    @Provides
    DeviceMapper provideDevicepairingMapper(ImageManager imageManager) {
        return new DeviceMapper(imageManager);
    }
}
