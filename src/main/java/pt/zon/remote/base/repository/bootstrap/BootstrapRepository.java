/*
 * Contract for fetching the Bootstrap data as an Observable.
 */
package pt.zon.remote.base.repository.bootstrap;

import io.reactivex.Observable;

import pt.zon.remote.base.api.entities.bootstrap.Bootstrap;

public interface BootstrapRepository {

    Observable<Bootstrap> getBootstrap();

}
