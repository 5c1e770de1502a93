package pt.zon.remote.base.repository.welcome;

import io.reactivex.Observable;

import java.util.List;

import pt.zon.remote.base.api.entities.welcome.Welcome;

/**
 * Source of welcome entries, fetched from the given url.
 */
public interface WelcomeRepository {

    Observable<List<Welcome>> getWelcomeList(String url);
}
