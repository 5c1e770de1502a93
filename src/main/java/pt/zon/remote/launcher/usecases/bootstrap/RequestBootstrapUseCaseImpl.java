/*
 * Fetches the bootstrap from the repository off the main thread and publishes the outcome as a
 * deferred result object on the inherited liveData. execute subscribes on the IO scheduler and
 * observes on the Android main thread. It wraps either the mapped BootstrapModel or the Throwable
 * in an inner result class. Each result class becomes a presenter State only when its own execute
 * is called, and the error one resolves its message through the enclosing instance's ErrorManager.
 * The Disposable is handed to the inherited request method.
 */
package pt.zon.remote.launcher.usecases.bootstrap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import pt.zon.remote.base.api.entities.bootstrap.Bootstrap;
import pt.zon.remote.base.mapper.BootstrapMapper;
import pt.zon.remote.base.model.BootstrapModel;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.repository.bootstrap.BootstrapRepository;
import pt.zon.remote.base.usecases.BaseUseCase;
import pt.zon.remote.base.usecases.result.OnError;
import pt.zon.remote.base.usecases.result.OnSuccess;
import pt.zon.remote.base.utils.manager.ErrorManager;
import pt.zon.remote.launcher.presenter.state.BootstrapError;
import pt.zon.remote.launcher.presenter.state.BootstrapSuccess;

public class RequestBootstrapUseCaseImpl extends BaseUseCase implements RequestBootstrapUseCase {

    private BootstrapMapper mapper;
    private BootstrapRepository repository;
    private ErrorManager errorManager;

    @Inject
    public RequestBootstrapUseCaseImpl(BootstrapMapper mapper, BootstrapRepository repository, ErrorManager errorManager) {
        this.mapper = mapper;
        this.repository = repository;
        this.errorManager = errorManager;
    }

    @Override
    public void execute() {
        // Each call starts an independent subscription, so calling execute twice fires two
        // requests, and whichever finishes first is published first.
        Disposable request = repository.getBootstrap()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bootstrap>() {
                    @Override
                    public void accept(Bootstrap bootstrap) throws Exception {
                        // Mapping happens here on the main thread, before wrapping. If convert
                        // throws, RxJava routes the exception to the error consumer below, so a
                        // mapping failure is published as OnBootstrapError.
                        liveData.setValue(new OnBootstrapSuccess(mapper.convert(bootstrap)));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.setValue(new OnBootstrapError(throwable));
                    }
                });

        // Passes the subscription to the inherited request method, the only place this use case
        // keeps it.
        request(request);
    }

    /**
     * The constructor is package-private, so only code in this package can create a success
     * result.
     */
    public class OnBootstrapSuccess extends OnSuccess<BootstrapModel> {
        OnBootstrapSuccess(BootstrapModel data) {
            super(data);
        }

        @Override
        public State execute() {
            return new BootstrapSuccess(getData());
        }
    }

    public class OnBootstrapError extends OnError {
        public OnBootstrapError(Throwable error) {
            super(error);
        }

        @Override
        public State execute() {
            // As an inner class it reads the outer errorManager, so retrieveError turns the
            // Throwable into the BootstrapError payload only when a presenter executes this
            // result.
            return new BootstrapError(retrieveError(errorManager));
        }
    }

}
