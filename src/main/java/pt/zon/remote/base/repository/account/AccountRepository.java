/*
 * Contract that returns account data as RxJava Observables: the whole Account with no argument, or
 * one Profile by its id.
 */
package pt.zon.remote.base.repository.account;

import io.reactivex.Observable;

import pt.zon.remote.base.api.entities.account.Account;
import pt.zon.remote.base.api.entities.account.Profile;

public interface AccountRepository {
    Observable<Account> getProfile();

    Observable<Profile> getProfile(String profileId);
}
