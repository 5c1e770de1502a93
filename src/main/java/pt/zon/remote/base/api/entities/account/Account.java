/*
 * Gson model of the account response. Each field accepts either its PascalCase or its camelCase
 * key on read, and any key missing from the JSON leaves its field null.
 */
package pt.zon.remote.base.api.entities.account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in account: its profiles, which one is active, and its service account.
 */
public class Account {

    @SerializedName(value = "ActiveProfileId", alternate = "activeProfileId")
    private String activeProfileId;
    @SerializedName(value = "ServiceAccount", alternate = "serviceAccount")
    private String serviceAccount;
    @SerializedName(value = "Profiles", alternate = "profiles")
    private List<Profile> profiles;

    public String getActiveProfileId() {
        return activeProfileId;
    }

    public String getServiceAccount() {
        return serviceAccount;
    }

    public List<Profile> getProfiles() {
        // Null when the response has no profiles key.
        return profiles;
    }
}
