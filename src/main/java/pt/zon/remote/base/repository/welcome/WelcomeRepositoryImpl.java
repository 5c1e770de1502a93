/*
 * Forwards welcome-list requests to the injected ApiService and returns its Observable unchanged.
 * Any threading, caching or error handling therefore comes from that service and from the
 * subscriber, not from this class.
 */
package pt.zon.remote.base.repository.welcome;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import pt.zon.remote.base.api.entities.welcome.Welcome;
import pt.zon.remote.base.api.service.ApiService;

public class WelcomeRepositoryImpl implements WelcomeRepository {

    private ApiService apiService;

    @Inject
    public WelcomeRepositoryImpl(final ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<List<Welcome>> getWelcomeList(final String url) {
        return apiService.getWelcomeList(url);
    }
}
