/*
 * Gson model of the OAuth2 block of the bootstrap: seven URL strings and the list of scopes,
 * read-only after parsing.
 */
package pt.zon.remote.base.api.entities.bootstrap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The sign-in endpoints of the bootstrap and the scopes to ask for.
 */
public class OAuth2 {

    /**
     * Keys match only in this exact case, with no alternate spelling as in the account models; a
     * missing key makes the getter return null.
     */
    @SerializedName("AuthorizeUrl")
    private String authorizeUrl;
    @SerializedName("TokenUrl")
    private String tokenUrl;
    @SerializedName("UserInfoUrl")
    private String userInfoUrl;
    @SerializedName("UserAccessNetworkUrl")
    private String userAccessNetworkUrl;
    @SerializedName("LogoutUrl")
    private String logoutUrl;
    @SerializedName("EditprofileUrl")
    private String editprofileUrl;
    @SerializedName("ChangeuserUrl")
    private String changeuserUrl;
    /**
     * Null, not empty, when the bootstrap has no Scopes entry.
     */
    @SerializedName("Scopes")
    private List<String> scopes;

    public String getAuthorizeUrl() {
        return authorizeUrl;
    }

    public String getTokenUrl() {
        return tokenUrl;
    }

    public String getUserInfoUrl() {
        return userInfoUrl;
    }

    public String getUserAccessNetworkUrl() {
        return userAccessNetworkUrl;
    }

    public String getLogoutUrl() {
        return logoutUrl;
    }

    public String getEditprofileUrl() {
        return editprofileUrl;
    }

    public String getChangeuserUrl() {
        return changeuserUrl;
    }

    public List<String> getScopes() {
        return scopes;
    }
}
