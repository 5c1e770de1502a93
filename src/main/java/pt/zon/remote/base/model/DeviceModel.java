/*
 * Describes one device: its id, a numeric product type, a display name, pairing and error flags,
 * and a list position. It can be passed between Android components as a Parcelable. Only the id,
 * product type, name and pairing flag go through the parcel. writeToParcel writes them, and the
 * protected constructor that CREATOR calls reads them back in the same order.
 */
package pt.zon.remote.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import pt.zon.remote.base.utils.manager.StringManager;

public class DeviceModel implements Parcelable{

    private String deviceId;
    private Integer productType;
    private String friendlyName;
    private boolean isPaired;
    private Integer position;
    private boolean errorOccurred;

    public String getDeviceId(){
        return deviceId;
    }

    public String getDeviceIdObfuscate() {
        try {
            return StringManager.obfuscateString(this.deviceId.toLowerCase());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "undefined";
        }
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Maps an unset product type to -1, so callers always get a number rather than null.
     */
    public Integer getProductType() {
        if(this.productType == null)
            return -1;
        return this.productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public boolean getIsPaired() {
        return isPaired;
    }

    public void setIsPaired(boolean isPaired) {
        this.isPaired = isPaired;
    }

    public Integer getPosition(){
        return position;
    }

    public void setPosition(Integer position){
        this.position = position;
    }

    public boolean getErrorOccurred() {
        return errorOccurred;
    }

    public void setErrorOccurred(boolean errorOccurred) {
        this.errorOccurred = errorOccurred;
    }

    //Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the reading constructor. Position and errorOccurred are not
     * written, so a copy rebuilt from the parcel has a null position and a false errorOccurred.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceId);
        dest.writeValue(this.productType);
        dest.writeString(this.friendlyName);
        dest.writeByte(this.isPaired ? (byte) 1 : (byte) 0);
    }

    public DeviceModel() {
    }

    protected DeviceModel(Parcel in) {
        this.deviceId = in.readString();
        // writeValue and readValue carry null through, so an unset product type is still null
        // after the round trip and getProductType still gives -1.
        this.productType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.friendlyName = in.readString();
        this.isPaired = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DeviceModel> CREATOR = new Parcelable.Creator<DeviceModel>() {
        @Override
        public DeviceModel createFromParcel(Parcel source) {
            return new DeviceModel(source);
        }

        @Override
        public DeviceModel[] newArray(int size) {
            return new DeviceModel[size];
        }
    };
}
