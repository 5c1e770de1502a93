/*
 * Builds service URLs and exposes settings from the bootstrap model kept by PreferencesManager;
 * defineBootstrap stores the model and every getter reads it back on each call. Most endpoint URLs
 * are the remote URL plus a fixed path suffix, with an id formatted into the %s slot, and they
 * return null when the remote URL is null. The plain getters, getContentBasedUrl,
 * getVoiceControlUrl, manageURL and manageDashURL use the model without checks, so a bootstrap
 * must be stored first. manageURL and manageDashURL rewrite media URLs with find/replace pairs
 * taken from the model.
 */
package pt.zon.remote.base.utils.manager;

import pt.zon.remote.base.model.BootstrapModel;

public class BootstrapManager {

    /**
     * Path suffixes appended to the remote URL; String.format inserts the id as given, without
     * URL-encoding it.
     */
    private final static String DEVICE_SUFFIX = "/devices";
    private final static String CHANNELS_SUFFIX = "/devices/%s/channels";
    private final static String CHANGECHANNEL_SUFFIX = "/devices/%s/changechannel";
    private final static String KEYPRESS_SUFFIX = "/devices/%s/keypress";
    private final static String CHANGEVOLUME_SUFFIX = "/devices/%s/volume";
    private final static String SEARCH_SUFFIX = "/devices/%s/search";
    private final static String TRAY_SUFFIX = "/contents/%s/tray/items";
    private final static String DETAILS_SUFFIX = "/contents/%s/detail";
    private final static String BOOKMARK_SUFFIX = "/contents/%s/bookmark";
    private final static String RELATED_ITEMS_SUFFIX = "/contents/%s/grid/items";
    private final static String SEARCH_ITEMS_SUFFIX = "/search/items";
    /**
     * The user's PIN is placed directly in the path segment of this URL.
     */
    private final static String PIN_VALIDATION_SUFFIX = "/households/me/pins/%s/validate";
    private final static String PROFILE_INFO_SUFFIX = "/users/me/profile/info";
    private final static String PROFILE_SUFFIX = "/profiles/%s";
    private final static String BROWSE_SUFFIX = "/browse/v2/kidsroot/items";
    private final static String DEVICESTATE_SUFFIX = "/devices/%s/pair";
    private final static String VIDEO_PATH_SUFFIX = "/assets/%s/video/hls/path";
    private final static String VOICECONTROL_SUFFIX = "/textToAction";

    /**
     * Sole source of bootstrap data; nothing is cached in this class, so a newly stored bootstrap
     * takes effect on the next call.
     */
    private PreferencesManager preferencesManager;

    public BootstrapManager(PreferencesManager preferencesManager) {
        this.preferencesManager = preferencesManager;
    }

    /**
     * Persists the model; all later URL and flag lookups read whatever was stored last.
     */
    public void defineBootstrap(BootstrapModel bootstrapModel){
        preferencesManager.storeBootstrap(bootstrapModel);
    }

    public String getWelcomeUrl() {
        return preferencesManager.retrieveBootstrap().getWelcomeUrl();
    }

    public boolean isSearchEnabled() {
        return preferencesManager.retrieveBootstrap().isSearchEnabled();
    }

    public boolean isVoiceControlEnabled() {
        return preferencesManager.retrieveBootstrap().isVoiceControlEnabled();
    }

    public boolean isPowerButtonEnabled() {
        return preferencesManager.retrieveBootstrap().isPowerButtonEnabled();
    }

    /**
     * Example: with remote URL R and id "42" this returns R + "/contents/42/tray/items".
     * getContentUrl is called twice, so the bootstrap is read twice per call.
     */
    public String getTrayUrl(String id) {
        if (getContentUrl() != null) {
            return getContentUrl().concat(String.format(TRAY_SUFFIX, id));
        }
        return null;
    }

    /**
     * Every suffix-based URL builder starts from this value, the model's remote URL.
     */
    public String getContentUrl() {
        return preferencesManager.retrieveBootstrap().getRemoteUrl();
    }

    public String getBookmarkUrl(String contentId) {
        if (getContentUrl() != null) {
            return getContentUrl().concat(String.format(BOOKMARK_SUFFIX, contentId));
        }
        return null;
    }

    /**
     * Unlike its neighbours this has no null check; a null remote URL makes concat throw
     * NullPointerException.
     */
    public String getContentBasedUrl(String contentSuffix) {
        return getContentUrl().concat(contentSuffix);
    }

    public String getDetailsUrl(String contentId) {
        if (getContentUrl() != null) {
            return getContentUrl().concat(String.format(DETAILS_SUFFIX, contentId));
        }
        return null;
    }

    public String getRelatedItemsUrl(String contentId) {
        if (getContentUrl() != null) {
            return getContentUrl().concat(String.format(RELATED_ITEMS_SUFFIX, contentId));
        }
        return null;
    }

    public String getSearchItemsUrl() {
        if (getContentUrl() != null) {
            return getContentUrl().concat(SEARCH_ITEMS_SUFFIX);
        }
        return null;
    }

    public String getLicenseUrl(){
        return preferencesManager.retrieveBootstrap().getLicenseUrl();
    }

    public String getImageUrl(){
        return preferencesManager.retrieveBootstrap().getImageUrl();
    }

    public String getPinValidationUrl(String userPin) {
        if (getContentUrl() != null) {
            return getContentUrl().concat(String.format(PIN_VALIDATION_SUFFIX, userPin));
        }
        return null;
    }

    public String getBrowseUrl() {
        if (getContentUrl() != null) {
            return getContentUrl().concat(BROWSE_SUFFIX);
        }
        return null;
    }

    public String getProfileUrl() {
        if (getContentUrl() != null) {
            return getContentUrl().concat(PROFILE_INFO_SUFFIX);
        }
        return null;
    }

    /**
     * Overload that targets a specific profile, e.g. id "7" gives R + "/profiles/7", while the
     * no-argument form points at the current user's profile info.
     */
    public String getProfileUrl(String id) {
        if (getContentUrl() != null) {
            return getContentUrl().concat(String.format(PROFILE_SUFFIX, id));
        }
        return null;
    }

    public String getClientId(){
        return preferencesManager.retrieveBootstrap().getClientId();
    }

    public String getScope(){
        return preferencesManager.retrieveBootstrap().getScope();
    }

    public String getAuthorizeUrl(){
        return preferencesManager.retrieveBootstrap().getAuthorizeUrl();
    }

    public String getTokenUrl(){
        return preferencesManager.retrieveBootstrap().getTokenUrl();
    }

    public String getUserInfoUrl(){
        return preferencesManager.retrieveBootstrap().getUserInfoUrl();
    }

    public String getUserAccessNetworkUrl(){
        return preferencesManager.retrieveBootstrap().getUserAccessNetworkUrl();
    }

    public String getLogoutUrl(){
        return preferencesManager.retrieveBootstrap().getLogoutUrl();
    }

    public String getMerchant(){
        return preferencesManager.retrieveBootstrap().getMerchant();
    }

    public String getVideoUrl(String id) {
        if (getContentUrl() != null) {
            return getContentUrl().concat(String.format(VIDEO_PATH_SUFFIX, id));
        }
        return null;
    }

    /**
     * String.replace swaps every occurrence of the model's find text, not just the first; a null
     * find or replace value makes it throw NullPointerException.
     */
    public String manageURL(String url){
        BootstrapModel bootstrapModel = preferencesManager.retrieveBootstrap();
        return url.replace(bootstrapModel.getAesPathTransformationFind(), bootstrapModel.getAesPathTransformationReplace());
    }

    // Rewrites an HLS path into its DASH (.mpd) counterpart
    public String manageDashURL(String url){
        BootstrapModel bootstrapModel = preferencesManager.retrieveBootstrap();
        // The Widevine find/replace runs first, then only one extension rule applies: "a/b.m3u8"
        // becomes "a/b.mpd", "a/Manifest" becomes "a/Manifest.mpd", and "a/b" becomes "a/b.mpd". A
        // URL containing both .m3u8 and Manifest takes the .m3u8 branch.
        url = url.replace(bootstrapModel.getWidevinePathTransformationFind(), bootstrapModel.getWidevinePathTransformationReplace());
        if(url.contains(".m3u8"))
            url = url.replace(".m3u8", ".mpd");
        else
        if(url.contains("Manifest"))
            url = url.replace("Manifest", "Manifest.mpd");
        else
            url = url+".mpd";

        return url;
    }

    public String getEditProfileUrl(){
        return preferencesManager.retrieveBootstrap().getEditProfileUrl();
    }

    public String getChangeProfileUrl(){
        // Reads the model's getChangeProfieUrl accessor, spelled as the model declares it.
        return preferencesManager.retrieveBootstrap().getChangeProfieUrl();
    }

    public String getTermsConditionsUrl() {
        return preferencesManager.retrieveBootstrap().getTermsConditionsUrl();
    }

    /**
     * Emptiness checks for the info URLs are answered by the model itself, not derived here from
     * the getters.
     */
    public boolean isTermsConditionsUrlEmpty() {
        return preferencesManager.retrieveBootstrap().isTermsConditionsUrlEmpty();
    }

    public boolean isHelpUrlEmpty() {
        return preferencesManager.retrieveBootstrap().isHelpUrlEmpty();
    }

    public String getHelpUrl() {
        return preferencesManager.retrieveBootstrap().getHelpUrl();
    }

    public String getOtherInformationUrl() {
        return preferencesManager.retrieveBootstrap().getOtherInformationUrl();
    }

    public boolean isOtherInformationUrlEmpty() {
        return preferencesManager.retrieveBootstrap().isOtherInformationUrlEmpty();
    }

    public String getDeviceUrl() {
        if (getContentUrl() != null) {
            return getContentUrl().concat(DEVICE_SUFFIX);
        }
        return null;
    }

    public String getChangeChannelUrl(String deviceId) {
        if (getContentUrl() != null) {
            return getContentUrl().concat(String.format(CHANGECHANNEL_SUFFIX, deviceId));
        }
        return null;
    }

    public String getChannelsUrl(String deviceId) {
        if (getContentUrl() != null) {
            return getContentUrl().concat(String.format(CHANNELS_SUFFIX, deviceId));
        }
        return null;
    }

    public String getKeypressUrl(String deviceId) {
        if (getContentUrl() != null) {
            return getContentUrl().concat(String.format(KEYPRESS_SUFFIX, deviceId));
        }
        return null;
    }

    public String getChangevolumeUrl(String deviceId) {
        if (getContentUrl() != null) {
            return getContentUrl().concat(String.format(CHANGEVOLUME_SUFFIX, deviceId));
        }
        return null;
    }

    public String getCheckDeviceStateUrl(String deviceId) {
        if (getContentUrl() != null) {
            return getContentUrl().concat(String.format(DEVICESTATE_SUFFIX, deviceId));
        }
        return null;
    }

    /**
     * Returns the agreement version from the bootstrap as a string.
     */
    public String getAgreementVersion() {
        return preferencesManager.retrieveBootstrap().getAgreementVersion();
    }

    /**
     * Has no null check; if the model's voice control URL is null, concatenation gives the text
     * "null/textToAction".
     */
    public String getVoiceControlUrl(){
        return preferencesManager.retrieveBootstrap().getVoiceControlUrl()+VOICECONTROL_SUFFIX;
    }

    /**
     * Example: device "d1" gives R + "/devices/d1/search", the device-side search, separate from
     * getSearchItemsUrl's content search.
     */
    public String getSearchToDeviceUrl(String deviceId) {
        if (getContentUrl() != null) {
            return getContentUrl().concat(String.format(SEARCH_SUFFIX, deviceId));
        }
        return null;
    }
}
