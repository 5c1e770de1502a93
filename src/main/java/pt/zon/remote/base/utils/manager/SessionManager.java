package pt.zon.remote.base.utils.manager;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;

import pt.nos.nosauth.NOSAuth;
import pt.nos.nosauth.entities.NOSAuthUserInfo;
import pt.zon.remote.base.model.AccountModel;
import pt.zon.remote.base.model.BootstrapModel;
import pt.zon.remote.base.model.DeviceModel;
import pt.zon.remote.base.model.TvChannelModel;

/**
 * Handles the user information and session.
 */
public class SessionManager {
  /**
   * Fixed expansion value returned by getContent. It is not taken from the bootstrap.
   */
  private static final String DEFAULT_EXPAND_CONTENT = "Content,Content/Metadata";
  /**
   * Zero-length array returned to every caller of getDefaultDrmKeyRequestProperties. Since it has
   * no elements, no caller can change it for the others.
   */
  private static final String[] DEFAULT_DRM_KEY_REQUEST_PROPERTIES = new String[]{};

  private PreferencesManager preferencesManager;
  private AccountManager accountManager;
  private DeviceManager deviceManager;
  private BootstrapManager bootstrapManager;

  /**
   * Constructs a {@link SessionManager} object.
   *
   * @param accountManager The AccountManager
   * @param bootstrapManager The BootstrapManager
   * @param deviceManager The DeviceManager
   * @param preferencesManager The PreferencesManager
   */
  public SessionManager(AccountManager accountManager, BootstrapManager bootstrapManager, DeviceManager deviceManager, PreferencesManager preferencesManager) {
    this.accountManager = accountManager;
    this.bootstrapManager = bootstrapManager;
    this.deviceManager = deviceManager;
    this.preferencesManager = preferencesManager;
  }

  /**
   * Setups {@NOSAuth}.
   *
   * @param activity The activity to setup {@NOSAuth} in.
   */
  public void setupNosAuth(Activity activity) {
    // Every endpoint is read from bootstrapManager at call time and passed by value. A bootstrap
    // defined later does not reach an instance already set up. The last argument is a fixed
    // literal, not a bootstrap field.
    accountManager.setupNosAuth(activity, bootstrapManager.getClientId(), bootstrapManager.getScope(),
        bootstrapManager.getAuthorizeUrl(), bootstrapManager.getTokenUrl(), bootstrapManager.getUserInfoUrl(),
        bootstrapManager.getUserAccessNetworkUrl(), bootstrapManager.getEditProfileUrl(), bootstrapManager.getChangeProfileUrl(), bootstrapManager.getLogoutUrl(),
        "nosremote");
  }

  /**
   * Setups the second instance of {@NOSAuth} with Home Gateway client ID.
   *
   * @param activity The activity to setup {@NOSAuth} in.
   */
  public void setupNosAuthHomeGateway(Activity activity) {
    // This instance gets both the bootstrap client id and a fixed home-gateway client id. It
    // receives only the token, user info, access network and change-profile URLs. No authorize,
    // edit-profile or logout URL is passed here.
    accountManager.setupNosAuthHomeGateway(activity, bootstrapManager.getClientId(), "YOUR_HOME_GATEWAY_CLIENT_ID", bootstrapManager.getScope(),
        "home_gateway", bootstrapManager.getTokenUrl(), bootstrapManager.getUserInfoUrl(), bootstrapManager.getUserAccessNetworkUrl(), bootstrapManager.getChangeProfileUrl());
  }

  /**
   * Checks if it is already authorized.
   *
   * @param activity The activity context to perform the check from.
   * @param callback the {@link NOSAuth.NOSAuthCheckAuthorizationCallback} object in order to trigger the response.
   */
  public void checkAuthorization(Activity activity, NOSAuth.NOSAuthCheckAuthorizationCallback callback) {
    // The result arrives through the callback, not as a return value.
    accountManager.checkAuthorization(activity, callback);
  }

  /**
   * Logins the user.
   *
   * @param activity The activity context to perform the login from.
   * @param callback the {@link NOSAuth.NOSAuthAuthorizeWithHomeGatewayCallback} object in order to trigger the response.
   */
  public void login(Activity activity, NOSAuth.NOSAuthAuthorizeWithHomeGatewayCallback callback) {
    accountManager.login(activity, callback);
  }

  /**
   * Logouts the user.
   *
   * @param activity The activity context to perform the logout from.
   * @param callback the {@link NOSAuth.NOSAuthLogoutCallback} object in order to trigger the response.
   */
  public void logout(Activity activity, NOSAuth.NOSAuthLogoutCallback callback) {
    accountManager.logout(activity, callback);
  }

  /**
   * Edit users profile.
   *
   * @param activity The activity context to perform the edit profile from.
   * @param callback the {@link NOSAuth.NOSAuthEditProfileCallback} object in order to trigger the response.
   */
  public void editProfile(Activity activity, NOSAuth.NOSAuthEditProfileCallback callback) {
    accountManager.editProfile(activity, callback);
  }

  /**
   * Change users profile.
   *
   * @param activity The activity context to perform the edit profile from.
   * @param callback the {@link NOSAuth.NOSAuthChangeProfileCallback} object in order to trigger the response.
   */
  public void changeProfile(Activity activity, NOSAuth.NOSAuthChangeProfileCallback callback) {
    accountManager.changeProfile(activity, callback);
  }

  /**
   * Store account in shared preferences.
   *
   * @param account the account to be stored
   */
  public void storeAccount(AccountModel account) {
    // Goes through accountManager rather than preferencesManager, even though both are held here.
    accountManager.storeAccount(account);
  }

  /**
   * Store user info in shared preferences.
   */
  public void storeUserInfo(NOSAuthUserInfo userInfo) {
    accountManager.storeUserInfo(userInfo);
  }

  /**
   * Retrieves the user's access token.
   *
   * @return a non-null string containing the access token for the user of this session.
   */
  public String getAccessToken() {
    return accountManager.getAccessToken();
  }

  /**
   * Renews the token with NOSAuth.
   */
  public void renewToken() {
    accountManager.renewToken(new AuthState.AuthStateAction() {
      @Override
      public void execute(@Nullable String accessToken, @Nullable String idToken, @Nullable AuthorizationException ex) {

      }
    });
  }

  /**
   * Retrieves the user's profile id.
   *
   * @return a non-null string containing the profile id of this session.
   */
  public String getProfileId() {
    return accountManager.getProfileId();
  }

  /**
   * Retrieves the user's display name.
   *
   * @return a string containing the display name for this user.
   */
  public String getUserDisplayName() {
    return accountManager.getUserDisplayName();
  }

  /**
   * Retrieves the user's avatar.
   *
   * @return a string containing the url to the avatar for the user of this session.
   */
  public String getProfileAvatar() {
    return accountManager.getProfileAvatar();
  }

  /**
   * Retrieves the user's info user id.
   *
   * @return a non-null string containing the info user id for the user of this session.
   */
  public String getUserInfoId() {
    return accountManager.getUserInfoId();
  }

  /**
   * Retrieves the user's info profile id.
   *
   * @return a non-null string containing the info profile id for the user of this session.
   */
  public String getUserInfoProfileId() {
    return accountManager.getUserInfoProfileId();
  }
  /**
   * Retrieves the default DRM key request properties.
   *
   * @return a non-null string array containing the default DRM key request properties.
   */
  public String[] getDefaultDrmKeyRequestProperties(){
    return DEFAULT_DRM_KEY_REQUEST_PROPERTIES;
  }

  /**
   * Sets a {@link BootstrapModel} to the bootstrap manager.
   *
   * @param model the bootstrap model to set.
   */
  public void defineBootstrap(BootstrapModel model) {
    bootstrapManager.defineBootstrap(model);
  }

  /**
   * Returns the client id needed to use the api.
   *
   * @return a non-null string containing the client id.
   */
  public String getClientId() {
    return bootstrapManager.getClientId();
  }

  /**
   * Returns bookmark url from bootstrap hash.
   *
   * @return the string url
   */
  public String getBookmarkUrl(String contentId) {
    return bootstrapManager.getBookmarkUrl(contentId);
  }

  /**
   * Returns browse url from bootstrap hash.
   *
   * @return the string url
   */
  public String getBrowseUrl() {
    return bootstrapManager.getBrowseUrl();
  }

  /**
   * Returns content url from bootstrap hash.
   *
   * @return the string url
   */
  public String getContentUrl() {
    return bootstrapManager.getContentUrl();
  }

  /**
   * Returns details url from bootstrap hash.
   *
   * @return the string url
   */
  public String getDetailsUrl(String contentId) {
    return bootstrapManager.getDetailsUrl(contentId);
  }

  /**
   * Returns related items url from bootstrap hash.
   *
   * @return the string url
   */
  public String getRelatedItemsUrl(String relationshipId) {
    return bootstrapManager.getRelatedItemsUrl(relationshipId);
  }

  /**
   * Returns search items url from bootstrap hash.
   *
   * @return the string url
   */
  public String getSearchItemsUrl() {
    return bootstrapManager.getSearchItemsUrl();
  }

  /**
   * Returns tray url from bootstrap hash.
   *
   * @return the string url
   */
  public String getTrayUrl(String trayId) {
    return bootstrapManager.getTrayUrl(trayId);
  }

  /**
   * Returns image url from bootstrap hash.
   *
   * @return the string url
   */
  public String getImageUrl(){
    return bootstrapManager.getImageUrl();
  }

  /**
   * Returns license url from bootstrap hash.
   *
   * @return the string url
   */
  public String getLicenseUrl() {
    return bootstrapManager.getLicenseUrl();
  }

  /**
   * Returns merchant from bootstrap hash.
   *
   * @return the string merchant
   */
  public String getMerchant() {
    return bootstrapManager.getMerchant();
  }

  /**
   * Returns pin validation url from bootstrap hash.
   *
   * @return the string url
   */
  public String getPinValidationUrl(String profileId) {
    return bootstrapManager.getPinValidationUrl(profileId);
  }

  /**
   * Returns profile url from bootstrap hash.
   *
   * @return the string url
   */
  public String getProfileUrl() {
    return bootstrapManager.getProfileUrl();
  }

  /**
   * Returns profile url from bootstrap hash.
   *
   * @return the string url
   */
  public String getProfileUrl(String profileId) {
    return bootstrapManager.getProfileUrl(profileId);
  }

  /**
   * Returns user info url from bootstrap hash.
   *
   * @return the string url
   */
  public String getUserInfoUrl() {
    return bootstrapManager.getUserInfoUrl();
  }

  /**
   * Returns video url from bootstrap hash.
   *
   * @return the string url
   */
  public String getVideoUrl(String id) {
    return bootstrapManager.getVideoUrl(id);
  }

  /**
   * Returns welcome url from bootstrap hash.
   *
   * @return the string url
   */
  public String getWelcomeUrl(){
    return bootstrapManager.getWelcomeUrl();
  }

  /**
   * Returns search enabled field from bootstrap hash.
   *
   * @return the boolean search_enabled
   */
  public boolean isSearchEnabled(){
    return bootstrapManager.isSearchEnabled();
  }

  /**
   * Returns voice control enabled field from bootstrap hash.
   *
   * @return the boolean voice_control_enabled
   */
  public boolean isVoiceControlEnabled(){
    return bootstrapManager.isVoiceControlEnabled();
  }

  /**
   * Returns power button enabled field from bootstrap hash.
   *
   * @return true if the power button is enabled
   */
  public boolean isPowerButtonEnabled(){
    return bootstrapManager.isPowerButtonEnabled();
  }

  public String getContentBasedUrl(String  contentSuffix){
    return bootstrapManager.getContentBasedUrl(contentSuffix);
  }

  /**
   * Returns the manifest url handled as HLS or as DASH.
   *
   * @return the string url
   */
  public String manageUrl(boolean isHls, String manifest){
    // When isHls is true the manifest goes to manageURL, otherwise to manageDashURL. Both receive
    // the same manifest string.
    return (isHls) ? bootstrapManager.manageURL(manifest) : bootstrapManager.manageDashURL(manifest);
  }

  public String getDeviceId() {
    // The device id is requested for the current user info id, which is read fresh on every call.
    String userInfoId = accountManager.getUserInfoId();
    return deviceManager.getDeviceId(userInfoId);
  }

  /**
   * Check if the user has already logged in in the app.
   *
   * @return true if it has logged in, false otherwise.
   */
  public boolean isLoggedIn() {
    // Reads the stored flag only. Token validity is not checked here.
    return preferencesManager.hasLoggedIn();
  }

  /**
   * Marks the logged in flag with true.
   */
  public void setLoggedIn() {
    preferencesManager.setLoggedIn();
  }

  /**
   * Clears all stored preferences of the session.
   */
  public void clearSession() {
    // Clears the whole preferences file. That covers the logged-in flag, every agreement version,
    // the searches, the device and channel lists, the selected device, the account, the bootstrap
    // and the user info.
    preferencesManager.clear();
  }

  /**
   * Gets the list of user's searches.
   *
   * @return a list of search strings.
   */
  public List<String> getSearches() {
    List<String> searches = new ArrayList<>();
    // The list is copied before reversing, so the stored order stays oldest first. The result is
    // newest first: stored [a,b,c] comes back as [c,b,a].
    searches.addAll(preferencesManager.retrieveSearches());
    Collections.reverse(searches);
    return searches;
  }

  /**
   * Stores the user's search.
   *
   * @param search the search string.
   */
  public void addSearch(String search) {
    preferencesManager.storeSearch(search);
  }

  public boolean isTermsConditionsUrlEmpty() {
    return bootstrapManager.isTermsConditionsUrlEmpty();
  }

  public boolean isHelpUrlEmpty() {
    return bootstrapManager.isHelpUrlEmpty();
  }

  public boolean isOtherInformationUrlEmpty() {
    return bootstrapManager.isOtherInformationUrlEmpty();
  }

  public String getDeviceUrl(){
    return bootstrapManager.getDeviceUrl();
  }

  public void storeDeviceList(List<DeviceModel> deviceList){
    preferencesManager.storeDeviceList(deviceList);
  }

  public List<DeviceModel> getDeviceList(){
    // May be null when nothing was stored, unlike getSearches.
    return preferencesManager.getDeviceList();
  }

  public void storeDeviceSelected(DeviceModel deviceModel){
    preferencesManager.storeDeviceSelected(deviceModel);
  }

  public DeviceModel getCurrentDeviceSelected(){
    // Null before any device is stored and after clearSession.
    return preferencesManager.getCurrentDeviceSelected();
  }

  public void storeTvChannelList(List<TvChannelModel> tvChannelModels){
    preferencesManager.storeTvChannelList(tvChannelModels);
  }

  public List<TvChannelModel> getTvChannelList(){
    // May be null when nothing was stored, unlike getSearches.
    return preferencesManager.getTvChannelList();
  }

  public String getChangeChannelUrl(String deviceId){
    return bootstrapManager.getChangeChannelUrl(deviceId);
  }

  public String getChannelsUrl(String deviceId){
    return bootstrapManager.getChannelsUrl(deviceId);
  }

  public String getKeypressUrl(String deviceId){
    return bootstrapManager.getKeypressUrl(deviceId);
  }

  public String getChangevolumeUrl(String deviceId){
    return bootstrapManager.getChangevolumeUrl(deviceId);
  }

  public String getVoiceControlUrl(){
    return bootstrapManager.getVoiceControlUrl();
  }

  public String getCheckDeviceStateUrl(String deviceId) {
    return bootstrapManager.getCheckDeviceStateUrl(deviceId);
  }

  public String getTermsConditionsUrl(){
    return bootstrapManager.getTermsConditionsUrl();
  }

  public String getHelpUrl(){
    return bootstrapManager.getHelpUrl();
  }

  public String getOtherInformationUrl(){
    return bootstrapManager.getOtherInformationUrl();
  }

  public boolean hasAgreementByVersion() {
    // The check follows the version the bootstrap holds now. When that version changes, this
    // returns false until setAgreement runs again.
    String version = getAgreement();
    return preferencesManager.hasAgreementByVersion(version);
  }

  public void setAgreement() {
    // Records agreement for the current bootstrap version, not for a version passed in by the
    // caller.
    String version = bootstrapManager.getAgreementVersion();
    preferencesManager.setAgreementByVersion(version);
  }

  /**
   * Returns the agreement version string, which is also the suffix of the stored flag key.
   */
  public String getAgreement() {
    return bootstrapManager.getAgreementVersion();
  }

  public String getSearchToDeviceUrl(String deviceId) {
    return bootstrapManager.getSearchToDeviceUrl(deviceId);
  }

  /**
   * Returns the default content expansion.
   *
   * @return the content expansion string
   */
  public String getContent() {
    return DEFAULT_EXPAND_CONTENT;
  }
}
