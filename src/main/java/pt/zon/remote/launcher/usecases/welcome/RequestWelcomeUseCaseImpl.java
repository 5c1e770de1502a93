/*
 * Fetches the welcome list for a given url from the repository off the main thread and publishes
 * the outcome on the inherited liveData. execute subscribes on the IO scheduler and observes on
 * the Android main thread. It maps the List of Welcome into a List of WelcomeModel, then wraps
 * that list, or the Throwable, in an inner result class. The result classes produce WelcomeSuccess
 * or WelcomeError States only when executed, and the error path resolves its message through the
 * outer ErrorManager. The Disposable goes to the inherited request method.
 */
package pt.zon.remote.launcher.usecases.welcome;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pt.zon.remote.base.api.entities.welcome.Welcome;
import pt.zon.remote.base.mapper.WelcomeMapper;
import pt.zon.remote.base.model.WelcomeModel;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.repository.welcome.WelcomeRepository;
import pt.zon.remote.base.usecases.BaseUseCase;
import pt.zon.remote.base.usecases.result.OnError;
import pt.zon.remote.base.usecases.result.OnSuccess;
import pt.zon.remote.base.utils.manager.ErrorManager;
import pt.zon.remote.launcher.presenter.state.WelcomeError;
import pt.zon.remote.launcher.presenter.state.WelcomeSuccess;

public class RequestWelcomeUseCaseImpl extends BaseUseCase implements RequestWelcomeUseCase {

    private WelcomeMapper mapper;
    private WelcomeRepository repository;
    private ErrorManager errorManager;

    /**
     * The three collaborators are stored as given and read later from the subscription callbacks
     * and from OnWelcomeError.
     */
    public RequestWelcomeUseCaseImpl(WelcomeMapper mapper, WelcomeRepository repository, ErrorManager errorManager){
        this.mapper = mapper;
        this.repository = repository;
        this.errorManager = errorManager;
    }

    @Override
    public void execute(String url) {
        Disposable request = repository.getWelcomeList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Welcome>>() {
                    @Override
                    public void accept(List<Welcome> list) throws Exception {
                        // The whole list is converted in one mapper call. An exception there is
                        // routed by RxJava to the error consumer, so it surfaces as
                        // OnWelcomeError.
                        liveData.setValue(new OnWelcomeSuccess(mapper.convert(list)));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.setValue(new OnWelcomeError(throwable));
                    }
                });

        // Each execute call registers its own subscription, so repeated calls with different urls
        // run side by side.
        request(request);
    }

    public class OnWelcomeSuccess extends OnSuccess<List<WelcomeModel>> {
        OnWelcomeSuccess(List<WelcomeModel> data) {
            super(data);
        }

        @Override
        public State execute() {
            return new WelcomeSuccess(getData());
        }
    }

    public class OnWelcomeError extends OnError {
        public OnWelcomeError(Throwable error) {
            super(error);
        }

        @Override
        public State execute() {
            // State creation is deferred to this call, so retrieveError uses the outer
            // errorManager at the moment a presenter executes the result.
            return new WelcomeError(retrieveError(errorManager));
        }
    }
}
