/*
 * Injectable repository that passes the Bootstrap request straight to ApiService, reading nothing
 * from the session because that call takes no URL or credentials.
 */
package pt.zon.remote.base.repository.bootstrap;

import io.reactivex.Observable;

import javax.inject.Inject;

import pt.zon.remote.base.api.entities.bootstrap.Bootstrap;
import pt.zon.remote.base.api.service.ApiService;

public class BootstrapRepositoryImpl implements BootstrapRepository {

    private ApiService apiService;

    @Inject
    public BootstrapRepositoryImpl(ApiService apiService){
        this.apiService = apiService;
    }

    @Override
    public Observable<Bootstrap> getBootstrap() {
        return apiService.getBootstrap();
    }
}
