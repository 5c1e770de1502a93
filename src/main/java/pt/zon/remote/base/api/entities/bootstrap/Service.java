package pt.zon.remote.base.api.entities.bootstrap;

import com.google.gson.annotations.SerializedName;

/**
 * A named service of the bootstrap and its base URL.
 */
public class Service {

    @SerializedName("Name")
    private String name;
    @SerializedName("Url")
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
