/*
 * Contract for use cases: a LiveData of results to observe, and a reset.
 */
package pt.zon.remote.base.usecases;

import androidx.lifecycle.LiveData;

import pt.zon.remote.base.usecases.result.Result;

public interface UseCase {

    LiveData<Result> getLiveData();

    void reset();
}
