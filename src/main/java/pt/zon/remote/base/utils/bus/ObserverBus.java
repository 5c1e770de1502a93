/*
 * Wraps one MutableLiveData so that a value can be posted from any thread, set on the main thread,
 * observed, or read directly.
 */
package pt.zon.remote.base.utils.bus;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public abstract class ObserverBus<T> {

    private MutableLiveData<T> mutableLiveData = new MutableLiveData<>();

    public void postValue(T t) {
        mutableLiveData.postValue(t);
    }

    public void setValue(T t) {
        mutableLiveData.setValue(t);
    }

    public LiveData<T> getValueData() {
        return mutableLiveData;
    }

    /**
     * Returns null until a value has been set or a posted value has been delivered.
     */
    public T getValue() {
        return mutableLiveData.getValue();
    }
}
