package pt.zon.remote.launcher.presenter.login;

import java.util.List;

import pt.zon.remote.base.model.WelcomeModel;
import pt.zon.remote.base.presenter.base.BasePresenter;

/**
 * Login presenter interface.
 * Responsible for sending requests to the domain layer.
 */
public interface LoginPresenter extends BasePresenter {

    /**
     * Requests the account for specific application id. The response will be propagated to the {@link LiveData} returned by {@link #getStateData()}
     *
     * @param customerId
     */
    void requestAccount(String customerId);

    /**
     * Requests the welcome list of items. The response will be propagated to the {@link LiveData} returned by {@link #getStateData()}
     */
    void requestWelcomeList();

    /**
     * Restores the welcome data
     *
     * @param welcomeModelList the welcome list data to restore
     */
    void restoreData(List<WelcomeModel> welcomeModelList);

    /**
     * Retrieves the current welcome list
     *
     * @return the welcome list data
     */
    List<WelcomeModel> retrieveData();
}
