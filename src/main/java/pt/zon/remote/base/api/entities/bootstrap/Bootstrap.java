package pt.zon.remote.base.api.entities.bootstrap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bootstrap document: the app's client id, the services it talks to, its custom settings,
 * its sign-in endpoints and its streaming settings.
 */
public class Bootstrap {

    @SerializedName("AppClientId")
    private String appClientId;
    @SerializedName("Services")
    private List<Service> services;
    @SerializedName("CustomSettings")
    private List<Setting> customSettings;
    @SerializedName("OAuth2")
    private OAuth2 oAuth2;
    @SerializedName("Streaming")
    private Streaming streaming;

    public String getAppClientId() {
        return appClientId;
    }

    public List<Service> getServices() {
        return services;
    }

    public List<Setting> getCustomSettings() {
        return customSettings;
    }

    public OAuth2 getOAuth2() {
        return oAuth2;
    }

    public Streaming getStreaming() {
        return streaming;
    }
}
