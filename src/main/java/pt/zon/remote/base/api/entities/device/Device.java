/*
 * Gson model of a device, identified by an id, a product type and a display name.
 */
package pt.zon.remote.base.api.entities.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Device {

    /**
     * Deserialization accepts either key form, for example both "DeviceId" and "deviceId", while
     * serialization always writes "DeviceId". If both keys appear, the later one in the JSON wins.
     */
    @SerializedName(value = "DeviceId", alternate = "deviceId")
    @Expose
    private String deviceId;
    @SerializedName(value = "ProductType", alternate = "productType")
    @Expose
    private Integer productType;
    @SerializedName(value = "FriendlyName", alternate = "friendlyName")
    @Expose
    private String friendlyName;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getProductType() {
        return productType;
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

}
