/*
 * Base for use cases that publish Result objects through one LiveData and keep their Rx
 * subscriptions in one CompositeDisposable, so reset can drop both together.
 */
package pt.zon.remote.base.usecases;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import pt.zon.remote.base.usecases.result.Result;

public abstract class BaseUseCase implements UseCase {

    private CompositeDisposable compositeDisposable;

    protected MutableLiveData<Result> liveData;

    public BaseUseCase() {
        compositeDisposable = new CompositeDisposable();
        liveData = new MutableLiveData<>();
    }

    /**
     * Subclasses pass each subscription here so that a later reset disposes it.
     */
    protected final void request(Disposable observer) {
        compositeDisposable.add(observer);
    }

    @Override
    public final LiveData<Result> getLiveData() {
        return liveData;
    }

    @Override
    public final void reset() {
        // Observers see null before pending work is cancelled; clear, unlike dispose, leaves the
        // composite able to accept later requests.
        liveData.setValue(null);
        compositeDisposable.clear();
    }

}
