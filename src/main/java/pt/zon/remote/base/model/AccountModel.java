/*
 * Holds one account's display name, active profile id, avatar image and service account as plain
 * strings. Each getter and setter stores and returns its value unchanged. Nothing is checked or
 * defaulted, so a getter returns null until its setter is called.
 */
package pt.zon.remote.base.model;

@SuppressWarnings("unused")
public class AccountModel {

    private String userDisplayName;

    private String activeProfileId;

    private String avatarImage;

    private String serviceAccount;


    public String getUserDisplayName() {
        return userDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    public String getActiveProfileId() {
        return activeProfileId;
    }

    public void setActiveProfileId(String activeProfileId) {
        this.activeProfileId = activeProfileId;
    }

    public String getAvatarImage() {
        return avatarImage;
    }

    public void setAvatarImage(String avatarImage) {
        this.avatarImage = avatarImage;
    }

    public String getServiceAccount() {
        return serviceAccount;
    }

    public void setServiceAccount(String serviceAccount) {
        this.serviceAccount = serviceAccount;
    }

}
