/*
 * Dagger Factory for DeviceRepositoryImpl that holds providers for ApiService and SessionManager.
 * On each get it asks both providers for an instance and builds a new repository, so no repository
 * is kept here. The static create method builds the factory from the two providers.
 */
package pt.zon.remote.base.repository.device;

import dagger.internal.Factory;

import javax.inject.Provider;

import pt.zon.remote.base.api.service.ApiService;
import pt.zon.remote.base.utils.manager.SessionManager;

public final class DeviceRepositoryImpl_Factory implements Factory<DeviceRepositoryImpl> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    public DeviceRepositoryImpl_Factory(
            Provider<ApiService> apiServiceProvider,
            Provider<SessionManager> sessionManagerProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public DeviceRepositoryImpl get() {
        return new DeviceRepositoryImpl(
                apiServiceProvider.get(), sessionManagerProvider.get());
    }

    public static DeviceRepositoryImpl_Factory create(
            Provider<ApiService> apiServiceProvider, Provider<SessionManager> sessionManagerProvider) {
        return new DeviceRepositoryImpl_Factory(apiServiceProvider, sessionManagerProvider);
    }
}
