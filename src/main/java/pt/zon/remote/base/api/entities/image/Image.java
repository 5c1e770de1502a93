package pt.zon.remote.base.api.entities.image;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An image reference: its type (see ImageType) and its URL. Serializable so that Parcel can write
 * it inside a TvChannelModel.
 */
public class Image implements Serializable {

    @SerializedName(value = "Type", alternate = "type")
    private int type;
    @SerializedName(value = "Url", alternate = "url")
    private String url;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
