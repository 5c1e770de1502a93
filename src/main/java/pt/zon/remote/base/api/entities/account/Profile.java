/*
 * Gson model of one profile, with the avatar image one level down under Avatar. Each key is read
 * in PascalCase or camelCase.
 */
package pt.zon.remote.base.api.entities.account;

import com.google.gson.annotations.SerializedName;

import pt.zon.remote.base.api.entities.image.Image;

/**
 * One profile of an account, with its nickname and avatar.
 */
public class Profile {

    @SerializedName(value = "ProfileId", alternate = "profileId")
    private String profileId;
    @SerializedName(value = "Nickname", alternate = "nickname")
    private String nickname;
    @SerializedName(value = "Avatar", alternate = "avatar")
    private Avatar avatar;

    public String getProfileId() {
        return profileId;
    }

    public String getNickname() {
        return nickname;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    /**
     * Static nested, so Gson can build it without an outer Profile; its image is null when the
     * avatar has none.
     */
    public static class Avatar {

        @SerializedName(value = "Image", alternate = "image")
        private Image image;

        public Image getImage() {
            return image;
        }
    }
}
