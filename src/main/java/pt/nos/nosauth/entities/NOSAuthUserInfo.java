/*
 * Holds a user's identity and profile fields taken from a JSON response. The constructor reads
 * each key on its own, and the class has only getters, so the values never change after
 * construction.
 */
package pt.nos.nosauth.entities;

import org.json.JSONException;
import org.json.JSONObject;

public class NOSAuthUserInfo {

    private String Uid;
    private String Username;
    private String UserCA;
    private String UserSA;
    private String UserDisplayName;
    private String UserPictureUrl;
    private String UserProfileId;
    private String ClientIP;

    // Missing fields in the response are left as null
    public NOSAuthUserInfo(JSONObject response) {

        // Each key has its own try block, so a missing key leaves only that field null and the
        // keys after it are still read; org.json's getString also turns a non-string value into
        // text, so a number 42 becomes "42".
        try { Uid = response.getString("uid");
        } catch (JSONException ignored) { }

        try { Username = response.getString("username");
        } catch (JSONException ignored) { }

        try { UserCA = response.getString("user_ca");
        } catch (JSONException ignored) { }

        try { UserSA = response.getString("user_sa");
        } catch (JSONException ignored) { }

        try { UserDisplayName = response.getString("user_display_name");
        } catch (JSONException ignored) { }

        try { UserPictureUrl = response.getString("user_picture_url");
        } catch (JSONException ignored) { }

        try { UserProfileId = response.getString("user_profile_id");
        } catch (JSONException ignored) { }

        try { ClientIP = response.getString("client_ip");
        } catch (JSONException ignored) { }

    }

    public String getUid() {
        return Uid;
    }

    public String getUsername() {
        return Username;
    }

    public String getUserCA() {
        return UserCA;
    }

    public String getUserSA() {
        return UserSA;
    }

    public String getUserDisplayName() {
        return UserDisplayName;
    }

    public String getUserPictureUrl() {
        return UserPictureUrl;
    }

    public String getUserProfileId() {
        return UserProfileId;
    }

    public String getClientIP() {
        return ClientIP;
    }

}
