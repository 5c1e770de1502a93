/*
 * Merges account and bootstrap results into one LiveData of State for the splash screen, the same
 * way the login presenter handles its two use cases. init attaches both use-case sources after
 * clearing any earlier attachment. Each request starts a use case whose output reaches the UI only
 * through ResultObserver. The constructor has no injection annotation, so callers must build this
 * object directly.
 */
package pt.zon.remote.launcher.presenter.splash;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import pt.zon.remote.base.presenter.state.base.LoadingState;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.usecases.common.account.RequestAccountUseCase;
import pt.zon.remote.base.usecases.result.Result;
import pt.zon.remote.launcher.usecases.bootstrap.RequestBootstrapUseCase;

/**
 * Implementation of {@link SplashPresenter}.
 * Responsible for passing the data between the usecases and the ui client.
 */
public class SplashPresenterImpl implements SplashPresenter {

    /**
     * Single output stream. The initial LoadingState, account results and bootstrap results all
     * replace one another here.
     */
    private MediatorLiveData<State> mediatorLiveData = new MediatorLiveData<>();
    private RequestAccountUseCase requestAccountUseCase;
    private RequestBootstrapUseCase requestBootstrapUseCase;

    public SplashPresenterImpl(
            RequestAccountUseCase requestAccountUseCase,
            RequestBootstrapUseCase requestBootstrapUseCase
    ) {
        this.requestAccountUseCase = requestAccountUseCase;
        this.requestBootstrapUseCase = requestBootstrapUseCase;
    }

    @Override
    public void init() {
        // Clears earlier sources so that a repeated init does not add the same LiveData twice,
        // which MediatorLiveData rejects when the observer differs.
        dispose();
        // initial state
        mediatorLiveData.setValue(new LoadingState());
        mediatorLiveData.addSource(requestAccountUseCase.getLiveData(), new ResultObserver());
        mediatorLiveData.addSource(requestBootstrapUseCase.getLiveData(), new ResultObserver());
    }

    @Override
    public void dispose() {
        requestAccountUseCase.reset();
        requestBootstrapUseCase.reset();
        mediatorLiveData.removeSource(requestAccountUseCase.getLiveData());
        mediatorLiveData.removeSource(requestBootstrapUseCase.getLiveData());
    }

    @Override
    public void requestAccount(String customerId) {
        // Passes the id unchanged to the account use case. The result arrives later through that
        // use case's LiveData.
        requestAccountUseCase.execute(customerId);
    }

    @Override
    public void requestBootstrap() {
        // Takes no argument. Its outcome is published only if init has already attached the
        // bootstrap source.
        requestBootstrapUseCase.execute();
    }

    @Override
    public LiveData<State> getStateData() {
        return mediatorLiveData;
    }

    private class ResultObserver implements Observer<Result> {

        @Override
        public void onChanged(@Nullable Result result) {
            // Null results are skipped. Any other result decides its own State through execute(),
            // which is then set on the mediator.
            if (result != null) {
                mediatorLiveData.setValue(result.execute());
            }
        }
    }
}
