/*
 * Carries configuration values: service URLs, client and merchant identifiers, a scope, two
 * find/replace string pairs, three feature switches and an agreement version. Most members store
 * and return a field unchanged. getImageUrl adapts its value to the running Android version, and
 * three isXxxEmpty checks let callers test optional URLs without their own null handling. Nothing
 * is validated on set, so strings read back as null and flags as false until they are set.
 */
package pt.zon.remote.base.model;

import android.os.Build;

@SuppressWarnings("unused")
public class BootstrapModel {

    /**
     * These fields are set only through the setters and have no defaults, so an unset string stays
     * null and each boolean switch starts false.
     */
    private String clientId;
    private String merchant;
    private String remoteUrl;
    private String voiceControlUrl;
    private String licenseUrl;
    private String imageUrl;
    private String welcomeUrl;
    private String authorizeUrl;
    private String tokenUrl;
    private String userInfoUrl;
    private String userAccessNetworkUrl;
    private String logoutUrl;
    private String scope;
    /**
     * The AES and Widevine values come in find/replace pairs. This class only stores them and
     * applies neither pair itself.
     */
    private String aesPathTransformationFind;
    private String aesPathTransformationReplace;
    private String widevinePathTransformationFind;
    private String widevinePathTransformationReplace;
    private String editProfileUrl;
    private String changeProfieUrl;
    private boolean searchEnabled;
    private boolean voiceControlEnabled;
    private boolean powerButtonEnabled;
    private String termsConditionsUrl;
    private String helpUrl;
    /**
     * Reached through the OtherInformationUrl accessors rather than a getOtherInformation method,
     * so callers must use those names.
     */
    private String otherInformation;
    private String agreementVersion;

    public String getEditProfileUrl() {
        return editProfileUrl;
    }

    public String getChangeProfieUrl() {
        return changeProfieUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getVoiceControlUrl() {
        return voiceControlUrl;
    }

    public void setVoiceControlUrl(String voiceControlUrl) {
        this.voiceControlUrl = voiceControlUrl;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getImageUrl() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if(imageUrl.contains("https:"))
                imageUrl = imageUrl.replace("https:", "http:");
        }
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getWelcomeUrl() {
        return welcomeUrl;
    }

    public void setWelcomeUrl(String welcomeUrl) {
        this.welcomeUrl = welcomeUrl;
    }

    public String getAuthorizeUrl() {
        return authorizeUrl;
    }

    public void setAuthorizeUrl(String authorizeUrl) {
        this.authorizeUrl = authorizeUrl;
    }

    public String getTokenUrl() {
        return tokenUrl;
    }

    public void setTokenUrl(String tokenUrl) {
        this.tokenUrl = tokenUrl;
    }

    public String getUserInfoUrl() {
        return userInfoUrl;
    }

    public void setUserInfoUrl(String userInfoUrl) {
        this.userInfoUrl = userInfoUrl;
    }

    public String getUserAccessNetworkUrl() {
        return userAccessNetworkUrl;
    }

    public void setUserAccessNetworkUrl(String userAccessNetworkUrl) {
        this.userAccessNetworkUrl = userAccessNetworkUrl;
    }

    public String getLogoutUrl() {
        return logoutUrl;
    }

    public void setLogoutUrl(String logoutUrl) {
        this.logoutUrl = logoutUrl;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getAesPathTransformationFind() {
        return aesPathTransformationFind;
    }

    public void setAesPathTransformationFind(String aesPathTransformationFind) {
        this.aesPathTransformationFind = aesPathTransformationFind;
    }

    public String getAesPathTransformationReplace() {
        return aesPathTransformationReplace;
    }

    public void setAesPathTransformationReplace(String aesPathTransformationReplace) {
        this.aesPathTransformationReplace = aesPathTransformationReplace;
    }

    public String getWidevinePathTransformationFind() {
        return widevinePathTransformationFind;
    }

    public void setWidevinePathTransformationFind(String widevinePathTransformationFind) {
        this.widevinePathTransformationFind = widevinePathTransformationFind;
    }

    public String getWidevinePathTransformationReplace() {
        return widevinePathTransformationReplace;
    }

    public void setWidevinePathTransformationReplace(String widevinePathTransformationReplace) {
        this.widevinePathTransformationReplace = widevinePathTransformationReplace;
    }

    public boolean isSearchEnabled() {
        return searchEnabled;
    }

    public void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    public boolean isVoiceControlEnabled() {
        return voiceControlEnabled;
    }

    public void setVoiceControlEnabled(boolean voiceControlEnabled) {
        this.voiceControlEnabled = voiceControlEnabled;
    }

    public boolean isPowerButtonEnabled() {
        return powerButtonEnabled;
    }

    public void setPowerButtonEnabled(boolean powerButtonEnabled) {
        this.powerButtonEnabled = powerButtonEnabled;
    }

    public void setEditProfileUrl(String editProfileUrl) {
        this.editProfileUrl = editProfileUrl;
    }

    public void setChangeProfieUrl(String changeProfieUrl) {
        this.changeProfieUrl = changeProfieUrl;
    }

    public void setTermsConditionsUrl(String termsConditionsUrl){
        this.termsConditionsUrl = termsConditionsUrl;
    }

    /**
     * Returns true for both null and "", so callers can treat an unset terms URL and a blank one
     * alike.
     */
    public boolean isTermsConditionsUrlEmpty(){
        return termsConditionsUrl == null || termsConditionsUrl.isEmpty();
    }

    public String getTermsConditionsUrl(){
        return termsConditionsUrl;
    }

    public void setHelpUrl(String helpUrl){
        this.helpUrl = helpUrl;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    /**
     * Same null-or-empty rule as the terms URL check, applied to the help URL.
     */
    public boolean isHelpUrlEmpty(){
        return helpUrl == null || helpUrl.isEmpty();
    }

    public void setOtherInformationUrl(String otherInformation){
        this.otherInformation = otherInformation;
    }

    public String getOtherInformationUrl(){
        return otherInformation;
    }

    /**
     * Same null-or-empty test, applied to the otherInformation field.
     */
    public boolean isOtherInformationUrlEmpty(){
        return otherInformation == null || otherInformation.isEmpty();
    }

    /**
     * Stored as a string and never compared here, so any ordering or matching of versions is left
     * to the caller.
     */
    public void setAgreementVersion(String agreementVersion){
        this.agreementVersion = agreementVersion;
    }

    public String getAgreementVersion(){
        return agreementVersion;
    }
}
