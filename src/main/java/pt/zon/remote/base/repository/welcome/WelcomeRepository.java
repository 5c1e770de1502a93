package pt.zon.remote.base.repository.welcome;

import io.reactivex.Observable;

import java.util.List;

import pt.zon.remote.base.api.entities.welcome.Welcome;

/**
 * Source of welcome entries, looked up for a given user id.
 */
public interface WelcomeRepository {

    Observable<List<Welcome>> getWelcomeList(String userId);
}
