/*
 * Contract for a stream reporting the device state, typed only as Object.
 */
package pt.zon.remote.base.repository.pair;

import io.reactivex.Observable;

public interface PairDeviceRepository {

    Observable<Object> checkDeviceState();
}
