/*
 * Merges two asynchronous streams, account results and welcome-list results, into one LiveData of
 * State that the UI reads through getStateData. init must run before any request, because it
 * attaches both use-case LiveData sources. Each Result that arrives is turned into a State by its
 * own execute() and published. restoreData and retrieveData use that same LiveData to put back or
 * read out the welcome list, so the saved list is simply whatever the current state holds.
 */
package pt.zon.remote.launcher.presenter.login;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import javax.inject.Inject;

import pt.zon.remote.base.model.WelcomeModel;
import pt.zon.remote.base.presenter.state.base.LoadingState;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.usecases.common.account.RequestAccountUseCase;
import pt.zon.remote.base.usecases.result.Result;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.launcher.presenter.state.WelcomeSuccess;
import pt.zon.remote.launcher.usecases.welcome.RequestWelcomeUseCase;

/**
 * Implementation of {@link LoginPresenter}.
 * Responsible for passing the data between the usecases and the ui client.
 */
public class LoginPresenterImpl implements LoginPresenter {

    private final static String TAG = "LoginPresenterImpl";

    /**
     * The only stream the UI watches. Both use-case sources and restoreData write into it, so the
     * latest write wins.
     */
    private MediatorLiveData<State> mediatorLiveData = new MediatorLiveData<>();
    private RequestAccountUseCase requestAccountUseCase;
    private RequestWelcomeUseCase requestWelcomeUseCase;
    private SessionManager sessionManager;

    @Inject
    public LoginPresenterImpl(
            RequestAccountUseCase requestAccountUseCase,
            RequestWelcomeUseCase requestWelcomeUseCase,
            SessionManager sessionManager
    ) {
        this.requestAccountUseCase = requestAccountUseCase;
        this.requestWelcomeUseCase = requestWelcomeUseCase;
        this.sessionManager = sessionManager;
    }

    @Override
    public void init() {
        // Detaching first lets init be called more than once. Without it, a second addSource of
        // the same LiveData with a new ResultObserver would be rejected by MediatorLiveData with
        // an IllegalArgumentException.
        dispose();
        // initial state
        mediatorLiveData.setValue(new LoadingState());
        mediatorLiveData.addSource(requestAccountUseCase.getLiveData(), new ResultObserver());
        mediatorLiveData.addSource(requestWelcomeUseCase.getLiveData(), new ResultObserver());
    }

    @Override
    public void dispose() {
        requestAccountUseCase.reset();
        requestWelcomeUseCase.reset();
        // removeSource on a LiveData that was never added does nothing, so dispose can run before
        // any init.
        mediatorLiveData.removeSource(requestAccountUseCase.getLiveData());
        mediatorLiveData.removeSource(requestWelcomeUseCase.getLiveData());
    }

    @Override
    public void requestAccount(String customerId) {
        requestAccountUseCase.execute(customerId);
    }

    @Override
    public void requestWelcomeList() {
        String welcomeUrl = sessionManager.getWelcomeUrl();
        // With no welcome URL the request is dropped and only logged. No state is emitted, so
        // observers keep the current value, which is LoadingState right after init.
        if (welcomeUrl == null) {
            Log.e(TAG, "Invalid Welcome list url");
        } else {
            requestWelcomeUseCase.execute(welcomeUrl);
        }
    }

    @Override
    public void restoreData(List<WelcomeModel> welcomeModelList) {
        // Publishes the list as a WelcomeSuccess without calling the use case. setValue must be
        // called on the main thread.
        mediatorLiveData.setValue(new WelcomeSuccess(welcomeModelList));
    }

    @Override
    public List<WelcomeModel> retrieveData() {
        State value = mediatorLiveData.getValue();
        // Returns a list only when the latest state is a welcome success. For example, right after
        // init the value is LoadingState, so the method returns null. An account result would also
        // make it return null.
        if (value instanceof WelcomeSuccess) {
            return ((WelcomeSuccess) value).getData();
        }
        return null;
    }

    @Override
    public LiveData<State> getStateData() {
        return mediatorLiveData;
    }

    private class ResultObserver implements Observer<Result> {

        @Override
        public void onChanged(@Nullable Result result) {
            // A null Result is ignored, so the previous state stays visible.
            if (result != null) {
                mediatorLiveData.setValue(result.execute());
            }
        }
    }
}
