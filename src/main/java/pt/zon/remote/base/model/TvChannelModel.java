/*
 * Holds one TV channel's identifiers, name, DVB locator, position, image list and logo URL. It can
 * be passed between Android components as a Parcelable. writeToParcel writes every field in a
 * fixed order, and the protected constructor that CREATOR calls reads them back in that same
 * order.
 */
package pt.zon.remote.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import pt.zon.remote.base.api.entities.image.Image;

@SuppressWarnings("unused")
public class TvChannelModel implements Parcelable {

    private String serviceId;
    private String assetId;
    private String name;
    private String dvbLocator;
    private Integer position;
    /**
     * Starts as null and stays null until setImages is called. getImages returns the stored list
     * itself, so changes made through it affect this model.
     */
    private List<Image> images = null;

    private String channelLogoUrl;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDvbLocator() {
        return dvbLocator;
    }

    public void setDvbLocator(String dvbLocator) {
        this.dvbLocator = dvbLocator;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public String getChannelLogoUrl() {
        return channelLogoUrl;
    }

    public void setChannelLogoUrl(String channelLogoUrl) {
        this.channelLogoUrl = channelLogoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes is a contract with the reading constructor. Adding or moving a field
     * means changing both together, or every later value is read from the wrong place. writeList
     * writes each Image through Parcel.writeValue, so Image must be a type a Parcel can write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serviceId);
        dest.writeString(this.assetId);
        dest.writeString(this.name);
        dest.writeString(this.dvbLocator);
        dest.writeValue(this.position);
        dest.writeList(this.images);
        dest.writeString(this.channelLogoUrl);
    }

    public TvChannelModel() {
    }

    protected TvChannelModel(Parcel in) {
        this.serviceId = in.readString();
        this.assetId = in.readString();
        this.name = in.readString();
        this.dvbLocator = in.readString();
        this.position = (Integer) in.readValue(Integer.class.getClassLoader());
        // A fresh list is created before readList fills it, so a rebuilt channel always has a
        // non-null images list, even when the original had none.
        this.images = new ArrayList<Image>();
        in.readList(this.images, Image.class.getClassLoader());
        this.channelLogoUrl = in.readString();
    }

    public static final Parcelable.Creator<TvChannelModel> CREATOR = new Parcelable.Creator<TvChannelModel>() {
        @Override
        public TvChannelModel createFromParcel(Parcel source) {
            return new TvChannelModel(source);
        }

        @Override
        public TvChannelModel[] newArray(int size) {
            return new TvChannelModel[size];
        }
    };
}
