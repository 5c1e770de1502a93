/*
 * Builds AccountModel objects from either a single Profile or a whole Account from the server. For
 * an Account, the active profile is found by matching each profile's id against the account's
 * activeProfileId, and that profile's id, nickname and avatar fill the model. The avatar URL
 * passes through the injected ImageManager.defineJpgUrl. When no profile matches, or the avatar,
 * image or URL is missing, the affected fields are left null rather than raising an error.
 */
package pt.zon.remote.base.mapper;

import pt.zon.remote.base.api.entities.account.Account;
import pt.zon.remote.base.api.entities.account.Profile;
import pt.zon.remote.base.model.AccountModel;
import pt.zon.remote.base.utils.manager.ImageManager;

/**
 * Mapper for converting user Account entities from server to data base ones.
 */
public class AccountMapper {

    private ImageManager imageManager;

    public AccountMapper(ImageManager imageManager) {
        this.imageManager = imageManager;
    }

    /**
     * Converts a {@link Profile} represented by a {@link Profile} to {@link AccountModel}
     */
    public AccountModel convert(Profile profile) {
        AccountModel account = new AccountModel();

        account.setActiveProfileId(profile.getProfileId());
        account.setUserDisplayName(profile.getNickname());
        account.setAvatarImage(retrieveProfileAvatarImage(profile));

        return account;
    }

    /**
     * Converts a {@link Account} represented by a {@link Account} to {@link AccountModel}
     */
    public AccountModel convert(Account accountEntity) {
        // accountEntity must not be null. getServiceAccount is read from it directly, even though
        // the retrieve helpers below accept null.
        AccountModel account = new AccountModel();

        // Each retrieve helper runs getActiveProfile on its own, so the profile list is scanned
        // three times. With no matching profile, all three of these fields end up null.
        account.setActiveProfileId(retrieveProfileId(accountEntity));
        account.setUserDisplayName(retrieveUserDisplayName(accountEntity));
        account.setAvatarImage(retrieveProfileAvatarImage(accountEntity));
        account.setServiceAccount(accountEntity.getServiceAccount());

        return account;
    }

    private Profile getActiveProfile(Account accountEntity) {
        if (accountEntity != null && accountEntity.getProfiles() != null) {
            for (Profile profile : accountEntity.getProfiles()) {
                // The first profile whose id equals activeProfileId wins, and later duplicates are
                // ignored. Each profile's id must be non-null, since equals is called on it.
                if (profile.getProfileId().equals(accountEntity.getActiveProfileId())) {
                    return profile;
                }
            }
        }

        return null;
    }

    private String retrieveProfileId(Account accountEntity) {
        Profile profile = getActiveProfile(accountEntity);

        if (profile != null) {
            return profile.getProfileId();
        }

        return null;
    }

    private String retrieveUserDisplayName(Account accountEntity) {
        Profile profile = getActiveProfile(accountEntity);

        if (profile != null) {
            return profile.getNickname();
        }

        return null;
    }

    private String retrieveProfileAvatarImage(Account accountEntity) {
        Profile profile = getActiveProfile(accountEntity);

        return retrieveProfileAvatarImage(profile);
    }

    private String retrieveProfileAvatarImage(Profile profile) {

        // Every link from profile to avatar to image to URL is checked. A gap at any level returns
        // null without calling the ImageManager.
        if (profile != null &&
            profile.getAvatar() != null &&
            profile.getAvatar().getImage() != null &&
            profile.getAvatar().getImage().getUrl() != null) {

            return imageManager.defineJpgUrl(profile.getAvatar().getImage().getUrl());
        }

        return null;
    }
}
