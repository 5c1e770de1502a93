/*
 * Builds account requests from the session. Each method reads the URL, device id, client id and
 * access token from SessionManager at call time. It hands them to ApiService and returns that
 * Observable unchanged.
 */
package pt.zon.remote.base.repository.account;

import io.reactivex.Observable;

import pt.zon.remote.base.api.entities.account.Account;
import pt.zon.remote.base.api.entities.account.Profile;
import pt.zon.remote.base.api.service.ApiService;
import pt.zon.remote.base.utils.manager.SessionManager;

public class AccountRepositoryImpl implements AccountRepository {

    private ApiService apiService;
    private SessionManager sessionManager;

    public AccountRepositoryImpl(ApiService apiService, SessionManager sessionManager){
        this.apiService = apiService;
        this.sessionManager = sessionManager;
    }

    @Override
    public Observable<Account> getProfile() {
        // Values are read on each call rather than cached, so a token that SessionManager has
        // replaced is used by the next request.
        String url = this.sessionManager.getProfileUrl();
        String DeviceId = this.sessionManager.getDeviceId();
        String ClientId = this.sessionManager.getClientId();
        String Authorization = this.sessionManager.getAccessToken();
        return apiService.getAccount(url, DeviceId, ClientId, Authorization);
    }

    @Override
    public Observable<Profile> getProfile(String profileId) {
        // The profile id only shapes the URL; the device id, client id and token are read the same
        // way as in the no-argument overload.
        String url = this.sessionManager.getProfileUrl(profileId);
        String DeviceId = this.sessionManager.getDeviceId();
        String ClientId = this.sessionManager.getClientId();
        String Authorization = this.sessionManager.getAccessToken();
        return apiService.getProfile(url, DeviceId, ClientId, Authorization);
    }
}
