/*
 * Stores and reads the signed-in account and user info through PreferencesManager, and forwards
 * authentication setup, token work and login, logout and profile flows to the NOSAuth singleton.
 * Identity getters read persisted data on every call; for the user id, the stored account's
 * service account wins over the user info's value. Token access and renewal use the context given
 * to the constructor, while the flow methods fetch NOSAuth for the Activity passed to each call.
 */
package pt.zon.remote.base.utils.manager;

import android.app.Activity;
import android.content.Context;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import pt.nos.nosauth.NOSAuth;
import pt.nos.nosauth.entities.NOSAuthUserInfo;
import pt.zon.remote.base.model.AccountModel;

public class AccountManager {

    private PreferencesManager preferencesManager;

    /**
     * Application-side context used by getAccessToken and renewToken; the flow methods take their
     * own Activity instead.
     */
    private Context context;

    public AccountManager(Context context, PreferencesManager preferencesManager) {
        this.context = context;
        this.preferencesManager = preferencesManager;
    }

    public void storeAccount(AccountModel accountModel){
        preferencesManager.storeAccount(accountModel);
    }

    /**
     * Reads the stored account with no null check, so an account must have been stored before this
     * or getUserDisplayName is called.
     */
    public String getProfileAvatar() {
        return preferencesManager.retrieveAccount().getAvatarImage();
    }

    public String getUserDisplayName() {
        return preferencesManager.retrieveAccount().getUserDisplayName();
    }

    /**
     * A null userInfo is ignored, so whatever user info was stored earlier stays in place.
     */
    public void storeUserInfo(NOSAuthUserInfo userInfo) {
        if (userInfo == null) return;
        preferencesManager.storeUserInfo(userInfo);
    }

    /**
     * Example: a stored account whose service account is "SA1" returns "SA1" even when user info
     * exists; with no account, or a null service account, it falls back to the user info's SA;
     * with neither stored it returns null.
     */
    public String getUserInfoId() {
        NOSAuthUserInfo nosAuthUserInfo = preferencesManager.retrieveUserInfo();
        AccountModel model = preferencesManager.retrieveAccount();
        if(model != null && model.getServiceAccount()!= null)
            return model.getServiceAccount();
        if(nosAuthUserInfo != null)
            return nosAuthUserInfo.getUserSA();
        return null;
    }

    /**
     * Returns null when no user info has been stored, rather than falling back to the account
     * model.
     */
    public String getUserInfoProfileId() {
        NOSAuthUserInfo userInfo = preferencesManager.retrieveUserInfo();
        if(userInfo != null)
            return userInfo.getUserProfileId();
        return null;
    }

    /**
     * Note that setup wants the context before the URL scheme prefix, while setupWithClientId
     * below wants it last, so keep each argument order as written.
     */
    public void setupNosAuth(Activity context, String clientId, String scope, String authorizeEndpoint, String tokenEndpoint, String userInfoEndpoint, String userAccessNetworkEndpoint, String editProfileEndpoint, String changeProfileEndpoint, String logoutEndpoint, String urlSchemaPrefix){
        NOSAuth.getInstance(context).setup(clientId, scope, authorizeEndpoint, tokenEndpoint, userInfoEndpoint, userAccessNetworkEndpoint, editProfileEndpoint, changeProfileEndpoint, logoutEndpoint, context, urlSchemaPrefix);
    }

    /**
     * Second configuration path that takes a client secret and grant type but no authorize,
     * edit-profile or change-profile endpoint; here the context goes last in the setupWithClientId
     * call.
     */
    public void setupNosAuthHomeGateway(Activity context, String clientId, String clientSecret, String scope, String grantType, String tokenEndpoint, String userInfoEndpoint, String userAccessNetworkEndpoint, String logoutEndpoint){
        NOSAuth.getInstance(context).setupWithClientId(clientId, clientSecret, scope, grantType, tokenEndpoint, userInfoEndpoint, userAccessNetworkEndpoint, logoutEndpoint, context);
    }

    /**
     * Prefixes the raw token for use as an Authorization header value; a null token becomes the
     * text "Bearer null" through string concatenation.
     */
    public String getAccessToken(){
        return "Bearer "+NOSAuth.getInstance(context).getAccessToken();
    }

    /**
     * Creates a one-off AuthorizationService on the default connection builder and asks the stored
     * AppAuth state to run the action with fresh tokens, which refreshes them first if they are
     * out of date.
     */
    public void renewToken(AuthState.AuthStateAction action) {
        AuthorizationService service = new AuthorizationService(context,
                new AppAuthConfiguration.Builder()
                        .setConnectionBuilder(DefaultConnectionBuilder.INSTANCE)
                        .build());
        NOSAuth.getInstance(context).getAuthState().performActionWithFreshTokens(service, (accessToken, idToken, ex) -> {
            // The service is disposed before the caller's action runs, so it is released even if
            // that action throws; it must not be used after this point.
            service.dispose();
            action.execute(accessToken, idToken, ex);
        });
    }

    /**
     * The Activity parameter shadows the context field, so NOSAuth is obtained for this activity;
     * the same applies to login, logout, editProfile and changeProfile.
     */
    public void checkAuthorization(Activity context, NOSAuth.NOSAuthCheckAuthorizationCallback callback){
        NOSAuth.getInstance(context).CheckAuthorization(callback);
    }

    public void login(Activity context, NOSAuth.NOSAuthAuthorizeWithHomeGatewayCallback callback){
        NOSAuth.getInstance(context).AuthorizeWithHomeGateway(callback);
    }

    public void logout(Activity context, NOSAuth.NOSAuthLogoutCallback callback){
        NOSAuth.getInstance(context).Logout(callback);
    }

    public void editProfile(Activity context, NOSAuth.NOSAuthEditProfileCallback callback){
        NOSAuth.getInstance(context).EditProfile(callback);
    }

    public void changeProfile(Activity context, NOSAuth.NOSAuthChangeProfileCallback callback){
        NOSAuth.getInstance(context).ChangeProfile(callback);
    }

    /**
     * Returns a fixed literal, independent of the stored account and user info.
     */
    public String getProfileId() {
        return "ProfileId";
    }
}
