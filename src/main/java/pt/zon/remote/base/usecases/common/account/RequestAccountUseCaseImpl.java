/*
 * Loads account data from the repository on an IO thread, maps it to an AccountModel and posts a
 * Result to the inherited LiveData on the main thread. A non-empty id fetches that profile, while
 * any other id uses the parameterless call, which yields an Account. Observers turn each Result
 * into a presenter State by calling execute. Error results are translated there through the
 * injected ErrorManager.
 */
package pt.zon.remote.base.usecases.common.account;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import pt.zon.remote.base.api.entities.account.Account;
import pt.zon.remote.base.api.entities.account.Profile;
import pt.zon.remote.base.mapper.AccountMapper;
import pt.zon.remote.base.model.AccountModel;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.presenter.state.common.AccountError;
import pt.zon.remote.base.presenter.state.common.AccountSuccess;
import pt.zon.remote.base.repository.account.AccountRepository;
import pt.zon.remote.base.usecases.BaseUseCase;
import pt.zon.remote.base.usecases.result.OnError;
import pt.zon.remote.base.usecases.result.OnSuccess;
import pt.zon.remote.base.utils.manager.ErrorManager;

public class RequestAccountUseCaseImpl extends BaseUseCase implements RequestAccountUseCase {

    private AccountMapper mapper;
    private AccountRepository repository;
    private ErrorManager errorManager;

    @Inject
    public RequestAccountUseCaseImpl(AccountMapper mapper, AccountRepository repository, ErrorManager errorManager) {
        this.mapper = mapper;
        this.repository = repository;
        this.errorManager = errorManager;
    }

    @Override
    public void execute(String accountId) {
        // An id of null or "" takes the else branch, which fetches without an id.
        if (accountId != null && !accountId.isEmpty()) {
            // subscribeOn runs the repository work on the IO scheduler, and observeOn delivers the
            // callbacks on the main thread, which LiveData.setValue requires.
            request(repository.getProfile(accountId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Profile>() {
                                   @Override
                                   public void accept(Profile profile) throws Exception {
                                        // The mapper's Profile overload builds the model, and
                                        // request keeps the disposable so that reset can cancel a
                                        // call still in flight.
                                        liveData.setValue(new OnAccountSuccess(mapper.convert(profile)));
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {
                                        // The throwable is stored raw, and it is only turned into
                                        // an error object when the Result's execute runs.
                                        liveData.setValue(new OnAccountError(throwable));
                                   }
                               }
                    ));

        } else {
            request(repository.getProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Account>() {
                                   @Override
                                   public void accept(Account account) throws Exception {
                                        // Same flow as above, but for an Account, using the
                                        // mapper's Account overload.
                                        liveData.setValue(new OnAccountSuccess(mapper.convert(account)));
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {
                                        liveData.setValue(new OnAccountError(throwable));
                                   }
                               }
                    ));
        }
    }

    public class OnAccountSuccess extends OnSuccess<AccountModel> {

        OnAccountSuccess(AccountModel dataModel) {
            super(dataModel);
        }

        @Override
        public State execute() {
            // Wraps the mapped model in an AccountSuccess state.
            return new AccountSuccess(getData());
        }
    }

    /**
     * This is an inner class, so execute can reach the enclosing use case's errorManager; each
     * instance keeps a reference to that use case.
     */
    public class OnAccountError extends OnError {

        public OnAccountError(Throwable throwable) {
            super(throwable);
        }

        @Override
        public State execute() {
            return new AccountError(retrieveError(errorManager));
        }

    }
}
