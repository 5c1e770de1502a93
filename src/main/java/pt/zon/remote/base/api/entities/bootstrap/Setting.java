package pt.zon.remote.base.api.entities.bootstrap;

import com.google.gson.annotations.SerializedName;

/**
 * A named custom setting of the bootstrap; every value is a string.
 */
public class Setting {

    @SerializedName("Name")
    private String name;
    @SerializedName("Value")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
