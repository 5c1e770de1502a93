/*
 * Runs OAuth2 sign-in and account flows for an Android app on top of AppAuth. A singleton keeps
 * the endpoint strings given to one of the setup methods and builds request and redirect URIs from
 * them. It then either sends a direct token request authenticated with the client secret, or sends
 * the user through a browser authorization-code flow. The browser flows (authorize, logout, edit
 * profile and change profile) open a Custom Tab or a plain browser and finish through the resume
 * methods, which report to the callback stored when the flow started. Every token result is merged
 * into the state shared through AuthStateManager, and a bearer-token user info GET then loads the
 * profile before a success callback fires. Only one AuthorizationService and one pending request
 * are kept at a time, and disposeAuth releases them before each new step.
 */
package pt.nos.nosauth;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.ClientSecretBasic;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;
import net.openid.appauth.browser.AnyBrowserMatcher;
import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.BrowserMatcher;
import net.openid.appauth.browser.BrowserSelector;
import net.openid.appauth.browser.CustomTabManager;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import pt.nos.nosauth.activities.ResumeActivity;
import pt.nos.nosauth.entities.NOSAuthUserInfo;
import pt.nos.nosauth.managers.AuthStateManager;

/**
 * Entry point for all flows; they share the fields below, so starting a second flow of the same
 * kind before the first resumes replaces the callback that will be told the result.
 */
public class NOSAuth {
    public static final String EXTRA_LOGOUT = "logout";

    private static final String TAG = "NOSAuth";
    private static String kOAuth2KeyClientId = "client_id";
    private static String kOAuth2KeyAccessToken = "access_token";
    private static String kOAuth2KeyRedirectUri = "redirect_uri";
    private static String kOAuth2RedirectPath = "oauth2redirect";
    private static String kOauth2RedirectPathAuthorize = "authorize";
    private static String kOauth2RedirectPathLogout = "logout";
    private static String kOauth2RedirectPathEditProfile = "editprofile";
    private static String kOauth2RedirectPathChangeProfile = "changeprofile";
    /**
     * A 401 reply whose body contains either of the two strings below is logged as an
     * authorization error instead of a generic error; in both cases performAuthRequest returns
     * null.
     */
    private static int kOAuth2InvalidAccessTokenStatusCode = HttpURLConnection.HTTP_UNAUTHORIZED;
    private static String kOAuth2InvalidAccessTokenString = "invalid_access_token";
    private static String kOAuth2ExpiredAccessTokenString = "access_token_expired";

    /**
     * Extra set to true on the intent that reopens the home activity when the browser
     * authorization is cancelled.
     */
    private static final String EXTRA_FAILED = "failed";
    private static final String USERCHANGED_SUFFIX = "?prompt=userchanged";

    /**
     * Holds the one instance; getInstance uses compareAndSet on it so that concurrent first calls
     * agree on a single object.
     */
    private static final AtomicReference<NOSAuth> INSTANCE_REF = new AtomicReference<>();

    private Context mContext;
    /**
     * Source of the persisted AuthState that all token getters read; Authorize fetches it again
     * before replacing the state.
     */
    private AuthStateManager mAuthStateManager;
    /**
     * One-thread executor created for each browser flow to build the Custom Tabs intent; it is
     * shut down right after its one task is queued.
     */
    private ExecutorService mExecutor;
    /**
     * AppAuth service of the current step; each step creates a new one, and most of them first
     * release the old one through disposeAuth.
     */
    private AuthorizationService mAuthService;
    /**
     * The callbacks below are stored when a flow starts and read later by the async token and user
     * info callbacks or by the resume methods.
     */
    private NOSAuthAuthorizeWithHomeGatewayCallback mNOSAuthAuthorizeWithHomeGatewayCallback;
    private NOSAuthAuthorizeCallback mAuthorizeCallback;
    private NOSAuthChangeProfileCallback mChangeProfileCallback;
    private NOSAuthEditProfileCallback mEditProfileCallback;
    private NOSAuthLogoutCallback mLogoutCallback;
    /**
     * Authorization request built by Authorize and read by both the warm-up task and
     * performAuthorizationRequest; disposeAuth clears it.
     */
    private final AtomicReference<AuthorizationRequest> mAuthRequest = new AtomicReference<>();
    /**
     * The intent holder and the latch are replaced with new objects at the start of each browser
     * flow; the latch lets the calling thread block until the worker has stored the built intent.
     */
    private AtomicReference<CustomTabsIntent> mCustomTabsIntent = new AtomicReference<>();
    private CountDownLatch mCustomTabsIntentLatch = new CountDownLatch(1);
    @NonNull
    private BrowserMatcher mBrowserMatcher = AnyBrowserMatcher.INSTANCE;
    /**
     * When true, logMessage writes debug lines; being a public field, callers can switch it at any
     * time.
     */
    public boolean loggingEnabled;
    /**
     * Only the class of this activity is used, as the target of the cancel intent for browser
     * authorization.
     */
    private Activity mHomeActivity;
    private String mScope;
    private String mClientId;
    /**
     * Secret and grant type are set only through setupWithClientId and are read only by the direct
     * token request in AuthorizeWithHomeGateway.
     */
    private String mClientSecret;
    private String mGrantType;
    private String mAuthorizeEndpoint;
    private String mTokenEndpoint;
    private String mUserInfoEndpoint;
    private String mUserAccessNetworkEndpoint;
    private String mLogoutEndpoint;
    private String mEditProfileEndpoint;
    private String mChangeUserEndpoint;
    /**
     * Lazy URI cache. The authorize, token, user info and access network URIs and all redirect
     * URIs are built once from the field values at their first use, so calling setup again
     * afterwards does not change them; the logout, edit profile and change profile URLs are
     * rebuilt on every call.
     */
    private Uri _authorizeUri;
    private Uri _authorizeUserChangedUri;
    private Uri _authorizeRedirectUri;
    private Uri _tokenUri;
    private Uri _userInfoUri;
    private Uri _userAccessNetworkUri;
    private Uri _logoutUri;
    private Uri _logoutRedirectUri;
    private Uri _editProfileUri;
    private Uri _editProfileRedirectUri;
    private Uri _changeUserProfileUri;
    private Uri _changeProfileRedirectUri;
    private String mUrlScheme;
    /**
     * _nosAuthUserInfo is set or cleared by the user info task and feeds getEditProfileUrl;
     * mUserInfo changes only on success paths through setUserInfo and is what getUserInfo returns.
     */
    private NOSAuthUserInfo _nosAuthUserInfo;
    private NOSAuthUserInfo mUserInfo;

    /**
     * Instances come only from getInstance, and the context of the first call is kept for as long
     * as the singleton lives.
     */
    private NOSAuth(Context context) {
        mContext = context;
        mAuthStateManager = AuthStateManager.getInstance(context);
    }


    /**
     * If two threads race, both may construct an object, but compareAndSet stores only the first
     * and both callers get the stored one. Once an instance exists, the context argument is
     * ignored.
     */
    @AnyThread
    public static NOSAuth getInstance(@NonNull Context context) {
        NOSAuth ref = INSTANCE_REF.get();
        if (ref == null) {
            INSTANCE_REF.compareAndSet(null, new NOSAuth(context));
            ref = INSTANCE_REF.get();
        }
        return ref;
    }

    public void setup(String clientId, String scope,
                      String authorizeEndpoint, String tokenEndpoint, String userInfoEndpoint, String userAccessNetworkEndpoint,
                      String editProfileNetworkEndpoint, String changeUserProfileEndpoint, String logoutEndpoint,
                      Activity homeActivity, @Nullable String urlSchemaPrefix){
        mClientId = clientId;
        mScope = scope;
        mAuthorizeEndpoint = authorizeEndpoint;
        mTokenEndpoint = tokenEndpoint;
        mUserInfoEndpoint = userInfoEndpoint;
        mUserAccessNetworkEndpoint = userAccessNetworkEndpoint;
        mLogoutEndpoint = logoutEndpoint;
        mEditProfileEndpoint = editProfileNetworkEndpoint;
        mChangeUserEndpoint = changeUserProfileEndpoint;
        mHomeActivity = homeActivity;
        mUrlScheme = urlSchemaPrefix;
    }

    /**
     * Configures only the direct token flow of AuthorizeWithHomeGateway. The authorize, edit
     * profile and change profile endpoints and the URL scheme are passed as null.
     */
    public void setupWithClientId(String clientId, String clientSecret, String scope, String grantType,
                      String tokenEndpoint, String userInfoEndpoint, String userAccessNetworkEndpoint,
                      String logoutEndpoint, Activity homeActivity) {
        setup(clientId,clientSecret,scope,grantType,null,tokenEndpoint,userInfoEndpoint,userAccessNetworkEndpoint,null,null,logoutEndpoint,homeActivity,null);
    }

    /**
     * Full overload that assigns every field, null ones included, so it overwrites all values from
     * an earlier setup.
     */
    private void setup(String clientId, String clientSecret, String scope, String grantType,
                  String authorizeEndpoint, String tokenEndpoint, String userInfoEndpoint, String userAccessNetworkEndpoint,
                  String editProfileNetworkEndpoint, String changeUserProfileEndpoint, String logoutEndpoint,
                  Activity homeActivity, @Nullable String urlSchemaPrefix){
        mClientId = clientId;
        mGrantType = grantType;
        mClientSecret = clientSecret;
        mScope = scope;
        mAuthorizeEndpoint = authorizeEndpoint;
        mTokenEndpoint = tokenEndpoint;
        mUserInfoEndpoint = userInfoEndpoint;
        mUserAccessNetworkEndpoint = userAccessNetworkEndpoint;
        mLogoutEndpoint = logoutEndpoint;
        mEditProfileEndpoint = editProfileNetworkEndpoint;
        mChangeUserEndpoint = changeUserProfileEndpoint;
        mHomeActivity = homeActivity;
        mUrlScheme = urlSchemaPrefix;
    }

    /**
     * Keeps two separate caches: createProfile selects the variant with the user-changed prompt
     * suffix, and false selects the plain endpoint.
     */
    private Uri getAuthorizeUri(boolean createProfile){
        if (createProfile) {
            if (_authorizeUserChangedUri != null) {
                return _authorizeUserChangedUri;
            }else{
                _authorizeUserChangedUri = Uri.parse(mAuthorizeEndpoint + USERCHANGED_SUFFIX);
                return _authorizeUserChangedUri;
            }

        }else {
            if (_authorizeUri != null) {
                return _authorizeUri;
            }else{
                // Concatenating with an empty string turns a null endpoint into the text null
                // before parsing, so Uri.parse is never handed null here.
                _authorizeUri = Uri.parse(mAuthorizeEndpoint + "");
                return _authorizeUri;
            }
        }
    }

    private Uri getAuthorizeRedirectUri(){
        if (_authorizeRedirectUri != null){
            return _authorizeRedirectUri;
        }else {
            _authorizeRedirectUri = Uri.parse(mUrlScheme + "://" + kOAuth2RedirectPath + "/" + kOauth2RedirectPathAuthorize);
            return _authorizeRedirectUri;
        }
    }

    private Uri getTokenUri(){
        if (_tokenUri != null){
            return _tokenUri;
        }else {
            _tokenUri = Uri.parse(mTokenEndpoint).buildUpon()
                    .appendQueryParameter(kOAuth2KeyClientId, mClientId)
                    .build();
            return _tokenUri;
        }
    }

    /**
     * Same client_id pattern as getTokenUri, cached after the first build.
     */
    private Uri getUserInfoUri(){
        if (_userInfoUri != null){
            return _userInfoUri;
        }else {
            _userInfoUri = Uri.parse(mUserInfoEndpoint).buildUpon()
                    .appendQueryParameter(kOAuth2KeyClientId, mClientId)
                    .build();
            return _userInfoUri;
        }
    }

    /**
     * Same client_id pattern for the endpoint that reports which network the user is on.
     */
    private Uri getUserAccessNetworkUri(){
        if (_userAccessNetworkUri != null){
            return _userAccessNetworkUri;
        }else {
            _userAccessNetworkUri = Uri.parse(mUserAccessNetworkEndpoint).buildUpon()
                    .appendQueryParameter(kOAuth2KeyClientId, mClientId)
                    .build();
            return _userAccessNetworkUri;
        }
    }

    /**
     * This URL is rebuilt on every call because it carries the current access token. It must not
     * be cached the way the redirect URIs are. "{profile_id}" is replaced with the profile id from
     * the last successful user info response; without one the URL is null.
     */
    public Uri getEditProfileUrl(){
        // Needs the profile id stored by a previous successful user info fetch.
        if (_nosAuthUserInfo == null){
            return null;
        }
        try{
            // The redirect URI is not sent as it is: its UTF-8 bytes are Base64-encoded with
            // padding removed, and appendQueryParameter then percent-encodes that text, so the
            // server has to decode both layers to recover it.
            _editProfileUri = Uri.parse(mEditProfileEndpoint.replace("{profile_id}",_nosAuthUserInfo.getUserProfileId())).buildUpon()
                    .appendQueryParameter(kOAuth2KeyClientId,mClientId)
                    .appendQueryParameter(kOAuth2KeyAccessToken,getAccessToken())
                    .appendQueryParameter(kOAuth2KeyRedirectUri, Base64.encodeToString(getEditProfileRedirectUri().toString().getBytes("UTF-8"),Base64.NO_PADDING))
                    .build();
        }catch (UnsupportedEncodingException  e){
            // Java requires UTF-8 support, so this branch is not expected to run; a null result is
            // reported by EditProfile as a missing endpoint.
            _editProfileUri = null;
        }
        return _editProfileUri;
    }

    public Uri getEditProfileRedirectUri(){
        if (_editProfileRedirectUri != null){
            return _editProfileRedirectUri;
        }else {
            _editProfileRedirectUri = Uri.parse(mUrlScheme + "://" + kOAuth2RedirectPath + "/" + kOauth2RedirectPathEditProfile);
            return _editProfileRedirectUri;
        }
    }

    /**
     * Rebuilt on each call like getEditProfileUrl, but without profile id substitution; the access
     * token and the Base64 redirect are added in the same way.
     */
    public Uri getChangeProfileUrl(){
        try{
            _changeUserProfileUri = Uri.parse(mChangeUserEndpoint).buildUpon()
                    .appendQueryParameter(kOAuth2KeyClientId,mClientId)
                    .appendQueryParameter(kOAuth2KeyAccessToken,getAccessToken())
                    .appendQueryParameter(kOAuth2KeyRedirectUri, Base64.encodeToString(getChangeProfileRedirectUri().toString().getBytes("UTF-8"),Base64.NO_PADDING))
                    .build();
        }catch (UnsupportedEncodingException e){
            _changeUserProfileUri = null;
        }
        return _changeUserProfileUri;
    }

    public Uri getChangeProfileRedirectUri(){
        if (_changeProfileRedirectUri != null){
            return _changeProfileRedirectUri;
        }else{
            _changeProfileRedirectUri = Uri.parse(mUrlScheme + "://" + kOAuth2RedirectPath + "/" + kOauth2RedirectPathChangeProfile);
            return _changeProfileRedirectUri;
        }
    }

    /**
     * Rebuilt on each call so it carries the token current at that moment. Logout builds it
     * several times before clearing the state, so each build still finds the token.
     */
    private Uri getLogoutUri(){
        try {
            _logoutUri = Uri.parse(mLogoutEndpoint).buildUpon()
                    .appendQueryParameter(kOAuth2KeyClientId, mClientId)
                    .appendQueryParameter(kOAuth2KeyAccessToken,getAccessToken())
                    .appendQueryParameter(kOAuth2KeyRedirectUri, Base64.encodeToString(getLogoutRedirectUri().toString().getBytes("UTF-8"),Base64.NO_PADDING))
                    .build();
        }catch(UnsupportedEncodingException e){
            _logoutUri = null;
        }
            return _logoutUri;
    }

    private Uri getLogoutRedirectUri(){
        if (_logoutRedirectUri != null){
            return _logoutRedirectUri;
        }else {
            _logoutRedirectUri = Uri.parse(mUrlScheme + "://" + kOAuth2RedirectPath + "/" + kOauth2RedirectPathLogout);
            return _logoutRedirectUri;
        }
    }

    /**
     * Each call reads the manager's current state, so the getters below reflect the latest merge
     * rather than a value kept in this class.
     */
    public AuthState getAuthState(){
        return mAuthStateManager.getCurrent();
    }

    public String getAccessToken(){
        return getAuthState().getAccessToken();
    }

    /**
     * AppAuth reports this expiry as a time in milliseconds since the epoch.
     */
    public long getAccessTokenExpirationDate(){
        return getAuthState().getAccessTokenExpirationTime();
    }

    public String getRefreshToken(){
        return getAuthState().getRefreshToken();
    }

    /**
     * Stores the profile that getUserInfo returns. When logging is on it also records whether
     * tokens are present and the display name, but not the token values.
     */
    private void setUserInfo(NOSAuthUserInfo userInfo){
        mUserInfo = userInfo;

        logAuthParameters();
    }

    public NOSAuthUserInfo getUserInfo(){
        return mUserInfo;
    }

    /**
     * Reports failure at once if the stored state is not authorized. Otherwise it loads user info,
     * refreshing the token first if AppAuth sees it as expired, and reports success only after the
     * profile has been stored.
     */
    public void CheckAuthorization(NOSAuthCheckAuthorizationCallback callback){
        AuthState authState = getAuthState();
        if (!authState.isAuthorized()) {
            logMessage("Check authorization: not authorized");
            if(callback != null){
                callback.onCheckAuthorizationFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorUserInfoNoAccessToken));
            }
            return;
        }else{
            performUserInfoRequest(new NOSAuthUserInfoCallback() {
                @Override public void onUserInfoCompleted(NOSAuthUserInfo userInfo) {
                    setUserInfo(userInfo);
                    if (callback != null){
                        callback.onCheckAuthorizationCompleted(getAuthState(),userInfo);
                    }
                }

                @Override public void onUserInfoFailed(Error error) {
                    logMessage("Check authorization: not authorized");
                    if (callback != null){
                        callback.onCheckAuthorizationFailed(error);
                    }
                }
            });
        }
    }

    /**
     * Public entry point that always uses the plain authorize URI for the configuration.
     */
    public void AuthorizeWithHomeGateway(NOSAuthAuthorizeWithHomeGatewayCallback callback){
        AuthorizeWithHomeGateway(callback,false);
    }

    /**
     * Skips the browser: it sends one token request with the configured grant type, authenticated
     * with the client id and secret, and then loads user info with the new token.
     */
    private void AuthorizeWithHomeGateway(NOSAuthAuthorizeWithHomeGatewayCallback callback, boolean createProfile) {

        mNOSAuthAuthorizeWithHomeGatewayCallback = callback;
        if (getTokenUri() == null){
            return;
        }

        disposeAuth();
        // AppAuth's configuration type requires an authorization endpoint even though no browser
        // request is made here; setupWithClientId leaves it null, and it becomes the text null
        // through getAuthorizeUri.
        AuthorizationServiceConfiguration serviceConfiguration = new AuthorizationServiceConfiguration(getAuthorizeUri(false), getTokenUri(), null);

        // Only the client id, scope and grant type carry meaning; the redirect, refresh token,
        // code and extra parameters are set to null on purpose.
        TokenRequest.Builder builder = new TokenRequest.Builder(serviceConfiguration,mClientId)
                .setScope(mScope)
                .setRedirectUri(null)
                .setGrantType(mGrantType)
                .setRefreshToken(null)
                .setAuthorizationCode(null)
                .setAdditionalParameters(null);

        mAuthService = new AuthorizationService(
                mContext,
                new AppAuthConfiguration.Builder()
                        .setConnectionBuilder(DefaultConnectionBuilder.INSTANCE)
                        .build());

        // ClientSecretBasic sends the id and secret in an HTTP Basic Authorization header. Any
        // exception while building it, such as one caused by a null secret, is reported as an
        // unsupported method.
        ClientSecretBasic clientSecretBasic = null;
        try {
            clientSecretBasic = new ClientSecretBasic(mClientSecret);
        } catch (Exception e) {
            logMessage("Token request cannot be made, client authentication for the token endpoint could not be constructed ("
                    + e + ")");
            logMessage("Client authentication method is unsupported");

            if(mNOSAuthAuthorizeWithHomeGatewayCallback != null){
                mNOSAuthAuthorizeWithHomeGatewayCallback.onAuthorizeWithHomeGatewayFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorTokenUnsupportedMethod));
            }
            return;
        }

        // The response callback reads the callback field rather than the argument, so a later call
        // to this method changes which caller hears the result.
        mAuthService.performTokenRequest(builder.build(),clientSecretBasic,new AuthorizationService.TokenResponseCallback() {
            @Override public void onTokenRequestCompleted(@Nullable TokenResponse response,
                                                          @Nullable AuthorizationException ex) {
                // Success needs a response and an authorized state after it is merged, so an
                // exception recorded in the state also counts as failure. A network error leaves
                // earlier tokens in the state, which must not count as success.
                mAuthStateManager.updateAfterTokenResponse(response, ex);
                if (response == null || !getAuthState().isAuthorized()) {
                    logMessage("Authorization Code exchange failed " + ((ex != null) ? ex.error : ""));

                    if (mNOSAuthAuthorizeWithHomeGatewayCallback != null){
                        mNOSAuthAuthorizeWithHomeGatewayCallback.onAuthorizeWithHomeGatewayFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorTokenCodeExchangeFailed));
                    }
                } else {
                    logMessage("Authorization Code exchange success");

                    performUserInfoRequest(new NOSAuthUserInfoCallback() {
                        @Override public void onUserInfoCompleted(NOSAuthUserInfo userInfo) {
                            setUserInfo(userInfo);
                            if (mNOSAuthAuthorizeWithHomeGatewayCallback != null){
                                mNOSAuthAuthorizeWithHomeGatewayCallback.onAuthorizeWithHomeGatewayCompleted(getAuthState(),userInfo);
                            }
                        }

                        @Override public void onUserInfoFailed(Error error) {
                            if (mNOSAuthAuthorizeWithHomeGatewayCallback != null){
                                mNOSAuthAuthorizeWithHomeGatewayCallback.onAuthorizeWithHomeGatewayFailed(error);
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Public entry point that always uses the plain authorize URI.
     */
    public void Authorize(NOSAuthAuthorizeCallback callback){
        Authorize(callback,false);
    }

    /**
     * Browser authorization-code flow. createProfile true selects the user-changed authorize URI;
     * it is passed only by resumeChangeProfileFlow, whose callback extends the authorize callback
     * and so can receive this result.
     */
    private void Authorize(NOSAuthAuthorizeCallback callback, boolean createProfile) {
        mAuthorizeCallback = callback;
        if (getAuthorizeUri(createProfile) == null) {
            if (mAuthorizeCallback!=null){
                mAuthorizeCallback.onAuthorizeFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorNoAuthorizeEndpoint));
            }
            return;
        }

        if (getTokenUri() == null) {
            if (mAuthorizeCallback!=null){
            mAuthorizeCallback.onAuthorizeFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorNoTokenEndpoint));
            }
            return;
        }

        logMessage("Authorize: "+ getAuthorizeUri(createProfile).toString());

        // Releases the previous service and clears the pending request and intent before new ones
        // are stored below.
        disposeAuth();

        AuthorizationServiceConfiguration serviceConfiguration =
                new AuthorizationServiceConfiguration(
                        getAuthorizeUri(createProfile),
                        getTokenUri(),
                        null);

        // The stored state is replaced by an empty one for this configuration, so earlier tokens
        // are dropped before the browser opens; resumeAuthorizationFlow later merges the new code
        // and tokens into it.
        mAuthStateManager = AuthStateManager.getInstance(mContext);
        mAuthStateManager.replace(new AuthState(serviceConfiguration));

        AppAuthConfiguration.Builder builder = new AppAuthConfiguration.Builder();
        builder.setBrowserMatcher(mBrowserMatcher);
        builder.setConnectionBuilder(DefaultConnectionBuilder.INSTANCE);
        AppAuthConfiguration appAuthConfiguration = builder.build();

        mAuthService = new AuthorizationService(
                mContext,
                appAuthConfiguration);

        // Requests the code response type with the app's authorize redirect; the AppAuth builder
        // adds its own state, nonce and PKCE values by default.
        AuthorizationRequest.Builder authRequestBuilder =
                new AuthorizationRequest.Builder(
                        serviceConfiguration,
                        mClientId,
                        "code",
                        getAuthorizeRedirectUri()
                ).setScope(mScope);

        mAuthRequest.set(authRequestBuilder.build());

        // New holder, a latch with count one and a one-thread executor for this flow; the task
        // reads these fields when it runs.
        mCustomTabsIntent = new AtomicReference<>();
        mCustomTabsIntentLatch = new CountDownLatch(1);
        mExecutor = Executors.newSingleThreadExecutor();
        // AppAuth's tab builder can wait for the browser's Custom Tabs connection, so it runs on a
        // worker thread, while this thread still blocks on the latch until the intent exists.
        mExecutor.execute(new Runnable() {
            @Override final public void run() {
                logMessage("Warming up browser instance for auth request");
                CustomTabsIntent.Builder intentBuilder =
                        mAuthService.createCustomTabsIntentBuilder(mAuthRequest.get().toUri());
                // The toolbar color comes from the library's own resources through getColorCompat.
                intentBuilder.setToolbarColor(getColorCompat(R.color.colorBlue));
                mCustomTabsIntent.set(intentBuilder.build());
                mCustomTabsIntentLatch.countDown();
            }
        });
        // shutdown lets the queued task finish and then ends the thread; it does not wait for the
        // task.
        mExecutor.shutdown();

        // If interrupted, the flow goes on with whatever intent the holder contains at that
        // moment.
        try {
            mCustomTabsIntentLatch.await();
        }catch (InterruptedException e){
            logMessage("Interrupted while waiting for auth intent");
        }

        // Completion is delivered to ResumeActivity. Cancellation reopens the home activity's
        // class with the failed extra and CLEAR_TOP, which closes any activities above an existing
        // copy of it.
        Intent intent = new Intent(mContext, ResumeActivity.class);
        Intent cancelIntent = new Intent(mContext, mHomeActivity.getClass());
        cancelIntent.putExtra(EXTRA_FAILED,true);
        cancelIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // AppAuth opens the browser and later delivers the redirect result to the completion
        // intent, or starts the cancel intent if the user leaves the page.
        mAuthService.performAuthorizationRequest(
                mAuthRequest.get(),
                PendingIntent.getActivity(mContext,0,intent,0),
                PendingIntent.getActivity(mContext,0,cancelIntent,0),
                mCustomTabsIntent.get());
    }

    /**
     * Reads the response or error AppAuth attached to the intent. A response with a code is merged
     * into the state and exchanged for tokens; an error alone reports failed authorization; with
     * neither, no callback is called.
     */
    public void resumeAuthorizationFlow(Intent intent) {
        AuthorizationResponse response = AuthorizationResponse.fromIntent(intent);
        AuthorizationException ex = AuthorizationException.fromIntent(intent);

        if (response != null && response.authorizationCode != null) {
            mAuthStateManager.updateAfterAuthorization(response, ex);
            performTokenRequest(response.createTokenExchangeRequest());
        } else if (ex != null) {
            Log.w(TAG,"Authorization flow failed: " + ex.getMessage());
            if (mAuthorizeCallback != null){
                mAuthorizeCallback.onAuthorizeFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorAuthorizeUnsucceeded));
            }
        } else {
            Log.w(TAG,"No authorization state retained - reauthorization required");
        }
    }

    /**
     * Opens the edit page in a browser without going through AppAuth's request handling, so the
     * outcome reaches the callback only through resumeEditProfileFlow.
     */
    public void EditProfile(NOSAuthEditProfileCallback callback){
        mEditProfileCallback = callback;
        // The URL is null when no profile has been loaded yet or encoding failed; both cases are
        // reported with the missing-endpoint error.
        if (getEditProfileUrl() == null){
            if (callback !=null){
                callback.onEditProfileFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorNoEditProfileEndpoint));
            }
            return;
        }

        logMessage("Edit Profile: "+ getEditProfileUrl().toString());

        disposeAuth();

        // New holder, latch and executor for this flow, as in Authorize.
        mCustomTabsIntent = new AtomicReference<>();
        mCustomTabsIntentLatch = new CountDownLatch(1);
        mExecutor = Executors.newSingleThreadExecutor();
        mExecutor.execute(new Runnable() {
            @Override final public void run() {
                logMessage("Warming up browser instance for edit profile request");
                CustomTabsIntent.Builder intentBuilder =
                        new CustomTabManager(mContext).createTabBuilder(getEditProfileUrl());
                intentBuilder.setToolbarColor(getColorCompat(R.color.colorBlue));
                mCustomTabsIntent.set(intentBuilder.build());
                // NO_HISTORY keeps the tab out of the back stack once the user leaves it; NEW_TASK
                // is needed because starting an activity from a context that is not an activity
                // requires it.
                mCustomTabsIntent.get().intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                mCustomTabsIntent.get().intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCustomTabsIntentLatch.countDown();
            }
        });
        mExecutor.shutdown();

        try {
            mCustomTabsIntentLatch.await();

        }catch (InterruptedException e){
            logMessage("Interrupted while waiting for logout intent");
        }

        // The browser is chosen separately from the warm-up: a Custom Tabs browser reuses the
        // prepared intent, any other gets a plain VIEW intent, and either is pinned to the chosen
        // browser's package.
        BrowserDescriptor browserDescriptor = BrowserSelector.select(mContext,AnyBrowserMatcher.INSTANCE);

        Intent intent;

        if (browserDescriptor.useCustomTab){
            intent = mCustomTabsIntent.get().intent;
        }else {
            intent = new Intent(Intent.ACTION_VIEW);
        }

        intent.setPackage(browserDescriptor.packageName);
        // The data is set again from a freshly built URL, so it carries the token current at
        // launch time.
        intent.setData(getEditProfileUrl());
        intent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE,CustomTabsIntent.NO_TITLE);
        logMessage("Using " + intent.getPackage() + " as browser for edit profile , custom tab = " +  browserDescriptor.useCustomTab.toString());
        mContext.startActivity(intent);
    }

    /**
     * Same browser launch as EditProfile, for the change profile page. When
     * resumeChangeProfileFlow reports a change, a new authorization with the user-changed prompt
     * follows.
     */
    public void ChangeProfile(NOSAuthChangeProfileCallback callback){
        mChangeProfileCallback = callback;
        if (getChangeProfileUrl() == null){
            if (callback!=null){
                // Failure goes through the inherited authorize failure method, since the change
                // profile callback has no failure method of its own.
                callback.onAuthorizeFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorNoChangeProfileEndpoint));
            }
            return;
        }

        logMessage("Change Profile: "+ getChangeProfileUrl().toString());

        disposeAuth();

        mCustomTabsIntent = new AtomicReference<>();
        mCustomTabsIntentLatch = new CountDownLatch(1);
        // New executor and latch, as in EditProfile; the task builds the tab from a freshly built
        // change profile URL.
        mExecutor = Executors.newSingleThreadExecutor();
        mExecutor.execute(new Runnable() {
            @Override final public void run() {
                logMessage("Warming up browser instance to change Profile request");
                CustomTabsIntent.Builder intentBuilder =
                        new CustomTabManager(mContext).createTabBuilder(getChangeProfileUrl());
                intentBuilder.setToolbarColor(getColorCompat(R.color.colorBlue));
                mCustomTabsIntent.set(intentBuilder.build());
                mCustomTabsIntent.get().intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                mCustomTabsIntent.get().intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCustomTabsIntentLatch.countDown();
            }
        });
        mExecutor.shutdown();

        try {
            mCustomTabsIntentLatch.await();

        }catch (InterruptedException e){
            logMessage("Interrupted while waiting for logout intent");
        }

        // Same browser choice as EditProfile: custom tab intent if supported, plain VIEW intent
        // otherwise.
        BrowserDescriptor browserDescriptor = BrowserSelector.select(mContext,AnyBrowserMatcher.INSTANCE);

        Intent intent;

        if (browserDescriptor.useCustomTab){
            intent = mCustomTabsIntent.get().intent;
        }else {
            intent = new Intent(Intent.ACTION_VIEW);
        }

        intent.setPackage(browserDescriptor.packageName);
        intent.setData(getChangeProfileUrl());
        intent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE,CustomTabsIntent.NO_TITLE);
        logMessage("Using " + intent.getPackage() + " as browser for change profile , custom tab = " +  browserDescriptor.useCustomTab.toString());
        mContext.startActivity(intent);
    }

    /**
     * Opens the logout page in a browser and then clears the local state right after starting the
     * activity, without waiting for the page to load; completion is reported later by
     * resumeLogoutFlow.
     */
    public void Logout(NOSAuthLogoutCallback callback){
        mLogoutCallback = callback;
        // Failure here can only come from the encoding branch of getLogoutUri.
        if (getLogoutUri() == null){
            if (mLogoutCallback!=null){
                mLogoutCallback.onLogoutFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorNoLogoutEndpoint));
            }
            return;
        }

        logMessage("Logout: "+ getLogoutUri().toString());

        disposeAuth();

        mCustomTabsIntent = new AtomicReference<>();
        mCustomTabsIntentLatch = new CountDownLatch(1);
        mExecutor = Executors.newSingleThreadExecutor();
        mExecutor.execute(new Runnable() {
            @Override final public void run() {
                logMessage("Warming up browser instance for logout request");
                CustomTabsIntent.Builder intentBuilder =
                        new CustomTabManager(mContext).createTabBuilder(getLogoutUri());
                intentBuilder.setToolbarColor(getColorCompat(R.color.colorBlue));
                mCustomTabsIntent.set(intentBuilder.build());
                mCustomTabsIntentLatch.countDown();
            }
        });
        mExecutor.shutdown();

        try {
            mCustomTabsIntentLatch.await();

        }catch (InterruptedException e){
            logMessage("Interrupted while waiting for logout intent");
        }

        // Same browser choice as the profile flows.
        BrowserDescriptor browserDescriptor = BrowserSelector.select(mContext,AnyBrowserMatcher.INSTANCE);

        Intent intent;

        if (browserDescriptor.useCustomTab){
            intent = mCustomTabsIntent.get().intent;
        }else {
            intent = new Intent(Intent.ACTION_VIEW);
        }

        intent.setPackage(browserDescriptor.packageName);
        intent.setData(getLogoutUri());
        intent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE,CustomTabsIntent.NO_TITLE);
        logMessage("Using " + intent.getPackage() + " as browser for logout, custom tab = " +  browserDescriptor.useCustomTab.toString());
        mContext.startActivity(intent);

        // Has to stay after every getLogoutUri call above, because those calls read the access
        // token from this state.
        mAuthStateManager.replace(null);
    }

    /**
     * Only tells the stored callback; the local state was already cleared when the browser was
     * opened.
     */
    public void resumeLogoutFlow(){
        logMessage("Finished logout");
        if (mLogoutCallback!=null){
            mLogoutCallback.onLogoutCompleted();
        }
    }

    /**
     * canceled takes precedence over changed; if neither is set, the edit is reported as failed.
     */
    public void resumeEditProfileFlow(boolean canceled, boolean changed){
        logMessage("Finished EditProfile");
        if (mEditProfileCallback!=null){
            if (canceled){
                mEditProfileCallback.onEditProfileCanceled();
            }else if(changed){
                mEditProfileCallback.onEditProfileChanged();
            } else{
                mEditProfileCallback.onEditProfileFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorEditProfileUnsucceeded));
            }
        }
    }

    /**
     * canceled takes precedence. On a change, the same callback is reused for a new authorization,
     * so the caller hears the outcome through its authorize methods.
     */
    public void resumeChangeProfileFlow(boolean canceled, boolean changed){
        logMessage("Finished ChangeProfile");
        if (mChangeProfileCallback!=null){
            if(canceled){
                mChangeProfileCallback.onChangeProfileCanceled();
            }else if(changed){
                // true selects the authorize URI with the user-changed prompt.
                Authorize(mChangeProfileCallback,true);
            }else{
                mChangeProfileCallback.onAuthorizeFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorChangeProfileUnsucceeded));
            }
        }
    }

    /**
     * Exchanges the code from resumeAuthorizationFlow. Client authentication comes from the stored
     * state instead of an explicit secret, and success is judged only by whether the merged state
     * is authorized.
     */
    private void performTokenRequest(TokenRequest request){
        disposeAuth();
        mAuthService = new AuthorizationService(
                mContext,
                new AppAuthConfiguration.Builder()
                        .setConnectionBuilder(DefaultConnectionBuilder.INSTANCE)
                        .build());

        ClientAuthentication clientAuthentication;
        try{
            clientAuthentication = getAuthState().getClientAuthentication();
        } catch (ClientAuthentication.UnsupportedAuthenticationMethod e) {
            logMessage("Token request cannot be made, client authentication for the token endpoint could not be constructed ("
                    + e + ")");
            logMessage("Client authentication method is unsupported");

            if (mAuthorizeCallback!=null){
                mAuthorizeCallback.onAuthorizeFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorTokenUnsupportedMethod));
            }
            return;
        }

        mAuthService.performTokenRequest(request,clientAuthentication, new AuthorizationService.TokenResponseCallback() {
            @Override public void onTokenRequestCompleted(@Nullable TokenResponse response,
                                                          @Nullable AuthorizationException ex) {
                // The response or exception is merged before the check, so the getters and the
                // user info step below see the new tokens.
                mAuthStateManager.updateAfterTokenResponse(response, ex);
                if (!getAuthState().isAuthorized()) {
                    logMessage("Authorization Code exchange failed " + ((ex != null) ? ex.error : ""));

                    if (mAuthorizeCallback != null){
                        mAuthorizeCallback.onAuthorizeFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorTokenCodeExchangeFailed));
                    }
                } else {
                    logMessage("Authorization Code exchange success");

                    // The token exchange counts as complete only after the profile loads; a failed
                    // profile load reports the whole authorization as failed.
                    performUserInfoRequest(new NOSAuthUserInfoCallback() {
                        @Override public void onUserInfoCompleted(NOSAuthUserInfo userInfo) {
                            setUserInfo(userInfo);
                            if (mAuthorizeCallback != null){
                                mAuthorizeCallback.onAuthorizeCompleted(getAuthState(),userInfo);
                            }
                        }

                        @Override public void onUserInfoFailed(Error error) {
                            if (mAuthorizeCallback != null){
                                mAuthorizeCallback.onAuthorizeFailed(error);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Needs a non-empty stored token first. performActionWithFreshTokens then refreshes it if
     * needed, and the user info GET runs on an AsyncTask with whichever token came back.
     */
    private void performUserInfoRequest(NOSAuthUserInfoCallback callback){
        // Taken before any refresh so the action can tell whether the token changed.
        final String currentAccessToken = getAccessToken();
        if (currentAccessToken == null || currentAccessToken.length() == 0){
            if (callback!=null){
                callback.onUserInfoFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorUserInfoNoAccessToken));
            }
            return;
        }

        disposeAuth();
        mAuthService = new AuthorizationService(
                mContext,
                new AppAuthConfiguration.Builder()
                        .setConnectionBuilder(DefaultConnectionBuilder.INSTANCE)
                        .build());

        AuthState state = getAuthState();
        state.performActionWithFreshTokens(mAuthService, new AuthState.AuthStateAction() {
            @Override public void execute(@Nullable String accessToken,
                                          @Nullable String idToken,
                                          @Nullable AuthorizationException ex) {
                // The service is released once fresh tokens are known; the HTTP request below uses
                // its own connection, not the service.
                disposeAuth();
                if (ex != null) {
                    logMessage("User Info: error fetching fresh tokens: " + ex);
                    if (callback!=null){
                        callback.onUserInfoFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorUserInfoNoAccessToken));
                    }
                    return;
                }

                if (currentAccessToken.equals(accessToken)) {
                    logMessage("User Info: access token was fresh and not updated");
                } else {
                    logMessage("User Info: access token was refreshed automatically");
                }

                // The request runs in doInBackground and the callback runs in onPostExecute on the
                // main thread.
                new UserInfoRequestTask(accessToken,callback).execute();
            }
        });
    }

    /**
     * Same fresh-token pattern as performUserInfoRequest against the access network endpoint; the
     * caller learns whether the reply's Network field says home.
     */
    public void GetUserNetworkAccess(NOSAuthUserAccessNetworkCallback callback) {
        final String currentAccessToken = getAccessToken();

        if (currentAccessToken == null || currentAccessToken.length() == 0) {
            if (callback != null) {
                callback.onUserAccessNetworkFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorUserAccessNetworkNoAccessToken));
            }
            return;
        }

        mAuthService = new AuthorizationService(
                mContext,
                new AppAuthConfiguration.Builder()
                        .setConnectionBuilder(DefaultConnectionBuilder.INSTANCE)
                        .build());

        AuthState state = getAuthState();
        state.performActionWithFreshTokens(mAuthService, new AuthState.AuthStateAction() {
            @Override
            public void execute(@Nullable String accessToken,
                                @Nullable String idToken,
                                @Nullable AuthorizationException ex) {
                disposeAuth();
                if (ex != null) {
                    logMessage("User Access Network: error fetching fresh tokens: " + ex);
                    if (callback != null) {
                        callback.onUserAccessNetworkFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorUserAccessNetworkNoAccessToken));
                    }
                    return;
                }

                if (currentAccessToken.equals(accessToken)) {
                    logMessage("User Access Network: access token was fresh and not updated");
                } else {
                    logMessage("User Access Network: access token was refreshed automatically");
                }

                // Uses the possibly refreshed token, not the one read at the start.
                new UserAccessNetworkRequestTask(accessToken,callback).execute();
            }
        });
    }

    /**
     * Blocking GET with a bearer token, called from the AsyncTasks' background threads. A 2xx body
     * is parsed as a JSON object; any other status, an I/O error or unparsable JSON gives null.
     * For every status, the body is written to the debug log.
     */
    private JSONObject performAuthRequest(Uri uri, String accessToken){
        InputStream inputStream = null;
        try {
            HttpsURLConnection connection = null;
            HttpURLConnection httpConnection = null;
            // Apart from the socket factory, the two branches send the same request and parse it
            // the same way, so a change to one has to be made in both.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Older platforms need TLSv1.2 enabled explicitly
                connection = (HttpsURLConnection) DefaultConnectionBuilder.INSTANCE.openConnection(uri);
                SSLContext sslcontext = null;
                try {
                    sslcontext = SSLContext.getInstance("TLSv1.2");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                try {
                    sslcontext.init(null, null, null);
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                }
                connection.setSSLSocketFactory(new SSLSocketFactoryEx(sslcontext.getSocketFactory()));
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Authorization", "Bearer " + accessToken);
                addJsonToAcceptHeader(connection);
                // getResponseCode sends the request and waits for the status; a 2xx status reads
                // the body stream, and anything else reads the error stream.
                if (connection.getResponseCode() >= HttpURLConnection.HTTP_OK
                        && connection.getResponseCode() < HttpURLConnection.HTTP_MULT_CHOICE) {
                    inputStream = connection.getInputStream();
                } else {
                    inputStream = connection.getErrorStream();
                }
                if (inputStream == null) {
                    // An error reply without a body has no error stream.
                    inputStream = new ByteArrayInputStream(new byte[0]);
                }
                // Read in chunks of up to 1024 characters until end of stream; the reader uses the
                // platform default charset, which is UTF-8 on Android.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                char[] buffer = new char[1024];
                StringBuilder sb = new StringBuilder();
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    sb.append(buffer, 0, read);
                }
                String response = sb.toString();
                logMessage("Auth Request: Response: " + response);

                if (connection.getResponseCode() >= HttpURLConnection.HTTP_OK
                        && connection.getResponseCode() < HttpURLConnection.HTTP_MULT_CHOICE) {
                    // A body that is not a JSON object, an empty one included, throws
                    // JSONException and ends as null in the catch below.
                    return new JSONObject(response);
                } else {
                    if (connection.getResponseCode() == kOAuth2InvalidAccessTokenStatusCode
                            && (response.contains(kOAuth2InvalidAccessTokenString) || response.contains(kOAuth2ExpiredAccessTokenString))) {
                        logMessage("Auth Request: Authorization Error (HTTP "
                                + connection.getResponseCode() + "). Response: " + response);
                    } else {
                        logMessage("Auth Request: Error (HTTP " + connection.getResponseCode()
                                + "). Response: " + response);
                    }
                    return null;
                }
            } else {
                // From Lollipop on, the default connection is used with no extra TLS setup.
                httpConnection = DefaultConnectionBuilder.INSTANCE.openConnection(uri);
                httpConnection.setRequestMethod("GET");
                httpConnection.setRequestProperty("Authorization", "Bearer " + accessToken);
                addJsonToAcceptHeader(httpConnection);
                if (httpConnection.getResponseCode() >= HttpURLConnection.HTTP_OK
                        && httpConnection.getResponseCode() < HttpURLConnection.HTTP_MULT_CHOICE) {
                    inputStream = httpConnection.getInputStream();
                } else {
                    inputStream = httpConnection.getErrorStream();
                }
                // Same empty-body guard as the older-platform branch.
                if (inputStream == null) {
                    inputStream = new ByteArrayInputStream(new byte[0]);
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                char[] buffer = new char[1024];
                StringBuilder sb = new StringBuilder();
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    sb.append(buffer, 0, read);
                }
                String response = sb.toString();
                logMessage("Auth Request: Response: " + response);

                if (httpConnection.getResponseCode() >= HttpURLConnection.HTTP_OK
                        && httpConnection.getResponseCode() < HttpURLConnection.HTTP_MULT_CHOICE) {
                    // Same parsing rule as the older-platform branch.
                    return new JSONObject(response);
                } else {
                    if (httpConnection.getResponseCode() == kOAuth2InvalidAccessTokenStatusCode
                            && (response.contains(kOAuth2InvalidAccessTokenString) || response.contains(kOAuth2ExpiredAccessTokenString))) {
                        logMessage("Auth Request: Authorization Error (HTTP "
                                + httpConnection.getResponseCode() + "). Response: " + response);
                    } else {
                        logMessage("Auth Request: Error (HTTP " + httpConnection.getResponseCode()
                                + "). Response: " + response);
                    }
                    return null;
                }
            }

        } catch (IOException ioEx) {
            Log.w(TAG, "Failed to complete user info request");
            return null;
        } catch (JSONException jsonEx) {
            Log.w(TAG, "Failed to complete user info request");
            return null;
        }  finally {
            // Runs on every path, including the early returns, so the stream opened above is
            // always closed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ioEx) {
                    // Do nothing.
                }
            }
        }
    }

    /**
     * Carries the token chosen by performUserInfoRequest into the background request, then builds
     * the profile on the main thread.
     */
    private class UserInfoRequestTask extends AsyncTask<Void, Void, JSONObject> {
        private String mAccessToken;
        private NOSAuthUserInfoCallback mCallback;

        UserInfoRequestTask(String accessToken, NOSAuthUserInfoCallback callback) {
            mAccessToken = accessToken;
            mCallback = callback;
        }

        @Override protected JSONObject doInBackground(Void... voids) {

            // getUserInfoUri is cached, so the logged URI and the requested one are the same.
            logMessage("User Info: "+ getUserInfoUri().toString());

            return performAuthRequest(getUserInfoUri(),mAccessToken);
        }@Override
        protected void onPostExecute(JSONObject jsonObject) {

            // The cached profile for getEditProfileUrl is set or cleared only when a callback is
            // present; on success the same object goes to the callback.
            if (jsonObject != null){

                if (mCallback != null){
                    _nosAuthUserInfo = new NOSAuthUserInfo(jsonObject);
                    mCallback.onUserInfoCompleted(_nosAuthUserInfo);
                }

            }else{
                if (mCallback != null){
                    _nosAuthUserInfo = null;
                    mCallback.onUserInfoFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorUserInfoServerError));
                }
            }
        }
    }

    /**
     * Same shape as UserInfoRequestTask, but it hands the raw JSON to the callback instead of
     * building a profile.
     */
    private class UserAccessNetworkRequestTask extends AsyncTask<Void, Void, JSONObject> {
        private String mAccessToken;
        private NOSAuthUserAccessNetworkCallback mCallback;

        UserAccessNetworkRequestTask(String accessToken, NOSAuthUserAccessNetworkCallback callback) {
            mAccessToken = accessToken;
            mCallback = callback;
        }

        @Override protected JSONObject doInBackground(Void... voids) {

            logMessage("User Access Network: "+ getUserAccessNetworkUri().toString());

            return performAuthRequest(getUserAccessNetworkUri(),mAccessToken);
        }@Override
        protected void onPostExecute(JSONObject jsonObject) {

            if (jsonObject != null){

                if (mCallback != null){
                    try {
                        // A reply without a Network key fails through JSONException. isHome is
                        // true only for the exact lowercase value: {"Network":"home"} gives true
                        // and "Home" gives false.
                        String networkState = jsonObject.getString("Network");
                        boolean isHome = networkState.equals("home");
                        mCallback.onUserAccessNetworkCompleted(jsonObject, isHome);
                    }catch (JSONException jsonEx) {
                        mCallback.onUserAccessNetworkFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorUserAccessNetworkServerError));
                    }
                }

            }else{
                if (mCallback != null){
                    mCallback.onUserAccessNetworkFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorUserAccessNetworkServerError));
                }
            }
        }
    }

    /**
     * Sets Accept only when the connection has no value yet, so a header already set is kept.
     */
    private void addJsonToAcceptHeader(URLConnection conn){
        if (TextUtils.isEmpty(conn.getRequestProperty("Accept"))){
            conn.setRequestProperty("Accept","application/json");
        }
    }

    /**
     * Releases the current service and clears the pending request and tab intent. Exceptions are
     * swallowed, so a failure to release the old service does not stop the new step.
     */
    private void disposeAuth(){
        try {
            if (mAuthService != null) {
                mAuthService.dispose();
            }
            mAuthRequest.set(null);
            mCustomTabsIntent.set(null);
        }catch (Exception e){
        }
    }

    /**
     * Each constant maps to one message in getAuthError; the two access network constants use the
     * same texts as the matching user info ones.
     */
    private enum NOSAuthErrorType {
        NOSAuthErrorNoAuthorizeEndpoint,
        NOSAuthErrorNoTokenEndpoint,
        NOSAuthErrorNoUserInfoEndpoint,
        NOSAuthErrorNoUserAccessNetworkEndpoint,
        NOSAuthErrorNoLogoutEndpoint,
        NOSAuthErrorTokenUnsupportedMethod,
        NOSAuthErrorTokenCodeExchangeFailed,
        NOSAuthErrorUserInfoNoAccessToken,
        NOSAuthErrorUserInfoServerError,
        NOSAuthErrorUserAccessNetworkNoAccessToken,
        NOSAuthErrorUserAccessNetworkServerError,
        NOSAuthErrorNoEditProfileEndpoint,
        NOSAuthErrorNoChangeProfileEndpoint,
        NOSAuthErrorEditProfileUnsucceeded,
        NOSAuthErrorChangeProfileUnsucceeded,
        NOSAuthErrorAuthorizeUnsucceeded
    }


    /**
     * Wraps the message in java.lang.Error, which callbacks receive as a value; it is not thrown
     * here.
     */
    private Error getAuthError(NOSAuthErrorType errorType){
        String error = null;

        switch (errorType){
            case NOSAuthErrorNoAuthorizeEndpoint: error = "No authorize endpoint available."; break;
            case NOSAuthErrorNoTokenEndpoint: error = "No token endpoint available."; break;
            case NOSAuthErrorNoUserInfoEndpoint: error = "No user info endpoint available."; break;
            case NOSAuthErrorNoUserAccessNetworkEndpoint: error = "No user access network endpoint available."; break;
            case NOSAuthErrorNoLogoutEndpoint: error = "No logout endpoint available."; break;
            case NOSAuthErrorTokenUnsupportedMethod: error = "Token request cannot be made, client authentication for the token endpoint could not be constructed. Client authentication method is unsupported"; break;
            case NOSAuthErrorTokenCodeExchangeFailed: error = "Authorization code exchange failed"; break;
            case NOSAuthErrorUserInfoNoAccessToken: error = "Can't request user info. No access token available."; break;
            case NOSAuthErrorUserInfoServerError: error = "Can't request user info. Server error."; break;
            case NOSAuthErrorUserAccessNetworkNoAccessToken: error = "Can't request user info. No access token available."; break;
            case NOSAuthErrorUserAccessNetworkServerError: error = "Can't request user info. Server error."; break;
            case NOSAuthErrorNoEditProfileEndpoint: error = "No edit profile network endpoint available."; break;
            case NOSAuthErrorNoChangeProfileEndpoint: error = "No change profile endpoint available."; break;
            case NOSAuthErrorEditProfileUnsucceeded: error = "Profile editing was unsuccessful."; break;
            case NOSAuthErrorChangeProfileUnsucceeded: error = "Profile change was unsuccessful."; break;
            case NOSAuthErrorAuthorizeUnsucceeded: error = "Authorization was unsuccessful."; break;
            default: break;
        }

        return new Error(error);
    }

    /**
     * Context.getColor exists from API 23; earlier versions use the Resources call.
     */
    private int getColorCompat(@ColorRes int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return mContext.getColor(color);
        } else {
            return mContext.getResources().getColor(color);
        }
    }
    /**
     * Logs only whether each token is present, plus the expiry and the display name; it reads the
     * profile set just before by setUserInfo.
     */
    private void logAuthParameters(){
        AuthState authState = getAuthState();

        logMessage("Access Token: " + (authState.getAccessToken() != null ? "<present>" : "null"));
        logMessage("Expires in: " + authState.getAccessTokenExpirationTime());
        logMessage("Refresh Token: " + (authState.getRefreshToken() != null ? "<present>" : "null"));
        logMessage("User: " + getUserInfo().getUserDisplayName());
    }

    /**
     * Prefixes each line and writes it at debug level only when loggingEnabled is set.
     */
    private void logMessage(String message){
        if (loggingEnabled) {
            Log.d(TAG,"[NOSAuth] " + message);
        }
    }

    /**
     * Called from the token and user info completion paths; on success it receives the merged
     * state and the freshly loaded profile.
     */
    public interface NOSAuthAuthorizeWithHomeGatewayCallback {
        void onAuthorizeWithHomeGatewayCompleted(AuthState authState, NOSAuthUserInfo userInfo);
        void onAuthorizeWithHomeGatewayFailed(Error error);
    }

    /**
     * Failure covers both a state that is not authorized and a failed profile load.
     */
    public interface NOSAuthCheckAuthorizationCallback{
        void onCheckAuthorizationCompleted(AuthState authState, NOSAuthUserInfo userInfo);
        void onCheckAuthorizationFailed(Error error);
    }

    /**
     * Receives both the result of the code exchange and any failure before it.
     */
    public interface NOSAuthAuthorizeCallback{
        void onAuthorizeCompleted(AuthState authState, NOSAuthUserInfo userInfo);
        void onAuthorizeFailed(Error error);
    }

    /**
     * Internal hook between a token step and the profile load that follows it.
     */
    public interface NOSAuthUserInfoCallback{
        void onUserInfoCompleted(NOSAuthUserInfo userInfo);
        void onUserInfoFailed(Error error);
    }

    /**
     * response is the whole JSON body, and isHome is the result of comparing its Network field
     * with home.
     */
    public interface NOSAuthUserAccessNetworkCallback{
        void onUserAccessNetworkCompleted(JSONObject response, boolean isHome);
        void onUserAccessNetworkFailed(Error error);
    }

    /**
     * Inherits the authorize methods, which receive both change failures and the new authorization
     * that follows a reported change.
     */
    public interface NOSAuthChangeProfileCallback extends NOSAuthAuthorizeCallback{
        void onChangeProfileCanceled();
    }

    /**
     * Exactly one of the three methods is called per resumeEditProfileFlow, if a callback was
     * stored.
     */
    public interface NOSAuthEditProfileCallback {
        void onEditProfileCanceled();
        void onEditProfileChanged();
        void onEditProfileFailed(Error error);
    }

    /**
     * onLogoutFailed is reached only when the logout URL cannot be built; otherwise completion
     * depends on resumeLogoutFlow being called.
     */
    public interface NOSAuthLogoutCallback{
        void onLogoutCompleted();
        void onLogoutFailed(Error error);
    }
}
