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
    /**
     * None of these bindings carries a scope, so every request builds a new object and consumers
     * do not share one mapper or repository.
     */
    @Provides
    RemoteNavigationManager provideDevicepairingNavigationManager(CallManager cm) {
        return new RemoteNavigationManager(cm);
    }

    /**
     * Each new use case pulls its own mapper and repository from the bindings below, so those are
     * rebuilt with it.
     */
    @Provides
    RequestDeviceUseCase provideRequestDevicepairingUseCase(DeviceMapper mapper, DeviceRepository dr, ErrorManager em) {
        return new RequestDeviceUseCaseImpl(mapper,dr,em);
    }

    @Provides
    DeviceRepository provideDevicepairingRepository(ApiService apiService,SessionManager sm) {
        return new DeviceRepositoryImpl(apiService,sm);
    }

    @Provides
    DeviceMapper provideDevicepairingMapper(ImageManager im) {
        return new DeviceMapper(im);
    }
}
