/*
 * Adapts DeviceModule's presenter method to a Provider. Each get() pulls a use case from the
 * stored provider, passes it to the module and rejects a null result. create() only wraps the
 * constructor. The static proxy follows the same path but takes a use case already in hand instead
 * of a provider.
 */
package pt.zon.remote.device.di.module.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.usecases.device.RequestDeviceUseCase;

public final class DeviceModule_ProvideDevicePresenterFactory implements Factory<DevicePresenter>{
    private final DeviceModule module;

    private final Provider<RequestDeviceUseCase> requestDeviceUseCaseProvider;

    public DeviceModule_ProvideDevicePresenterFactory(DeviceModule module, Provider<RequestDeviceUseCase> requestDeviceUseCaseProvider) {
        this.module = module;
        this.requestDeviceUseCaseProvider = requestDeviceUseCaseProvider;
    }

    @Override
    public DevicePresenter get() {
        // The provider is asked anew on every call, so whether the use case is shared depends on
        // that provider's own scoping. A null from the module throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.provideDevicePresenter(requestDeviceUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DeviceModule_ProvideDevicePresenterFactory create(DeviceModule module, Provider<RequestDeviceUseCase> requestDeviceUseCaseProvider) {
        return new DeviceModule_ProvideDevicePresenterFactory(module, requestDeviceUseCaseProvider);
    }

    public static DevicePresenter proxyProvideDevicePresenter(DeviceModule instance, RequestDeviceUseCase requestDeviceUseCase) {
        return Preconditions.checkNotNull(instance.provideDevicePresenter(requestDeviceUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
