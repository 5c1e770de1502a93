package pt.zon.remote.launcher.presenter.splash;

import pt.zon.remote.base.presenter.base.BasePresenter;

/**
 * Splash presenter interface.
 * Responsible for sending requests to the domain layer.
 */
public interface SplashPresenter extends BasePresenter {
    /**
     * Requests the account for specific application id. The response will be propagated to the {@link LiveData} returned by {@link #getStateData()}
     *
     * @param appId
     */
    void requestAccount(String appId);

    /**
     * Requests the bootstrap. The response will be propagated to the {@link LiveData} returned by {@link #getStateData()}
     */
    void requestBootstrap();
}
