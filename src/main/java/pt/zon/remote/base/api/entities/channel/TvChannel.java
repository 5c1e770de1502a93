/*
 * Gson model of one TV channel as the API returns it, mapping PascalCase JSON keys onto fields
 * that are read and written through plain getters and setters. Scalar values use wrapper types, so
 * a key absent from the JSON leaves the field null rather than zero or false. Fields typed Object
 * accept any JSON shape without a model class, while the nested PersonalSettings and the Image
 * list are bound through their own types.
 */
package pt.zon.remote.base.api.entities.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pt.zon.remote.base.api.entities.image.Image;

public class TvChannel {

    @SerializedName("ChannelId")
    @Expose
    private String channelId;
    @SerializedName("ServiceId")
    @Expose
    private String serviceId;
    @SerializedName("AssetId")
    @Expose
    private String assetId;
    @SerializedName("PreviewAssetId")
    @Expose
    private String previewAssetId;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Declared Object, so Gson fills it with whatever the JSON holds: a String for text, a
     * LinkedTreeMap for an object, an ArrayList for an array, a Double for a number, or null.
     */
    @SerializedName("Description")
    @Expose
    private Object description;
    @SerializedName("DvbLocator")
    @Expose
    private String dvbLocator;
    /**
     * Integer rather than int, so callers can tell a missing position (null) from position 0;
     * unboxing a null here into an int throws NullPointerException.
     */
    @SerializedName("Position")
    @Expose
    private Integer position;
    @SerializedName("IsOnline")
    @Expose
    private Boolean isOnline;
    @SerializedName("RatingDisplay")
    @Expose
    private String ratingDisplay;
    @SerializedName("QualityVersion")
    @Expose
    private Integer qualityVersion;
    /**
     * Gson builds this through the public no-arg constructor, not through the Parcel constructor.
     */
    @SerializedName("PersonalSettings")
    @Expose
    private PersonalSettings personalSettings;
    /**
     * The four event fields and ShortcutTo are untyped like description, so code reading them must
     * check the runtime type before casting.
     */
    @SerializedName("ScheduledRecordingEvents")
    @Expose
    private Object scheduledRecordingEvents;
    @SerializedName("RecordingEvents")
    @Expose
    private Object recordingEvents;
    @SerializedName("FlashForwardEvents")
    @Expose
    private Object flashForwardEvents;
    @SerializedName("PPVEvents")
    @Expose
    private Object pPVEvents;
    @SerializedName("ShortcutTo")
    @Expose
    private Object shortcutTo;
    /**
     * Stays null when the JSON has no Images key, so callers must check for null before iterating.
     */
    @SerializedName("Images")
    @Expose
    private List<Image> images = null;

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

    public String getPreviewAssetId() {
        return previewAssetId;
    }

    public void setPreviewAssetId(String previewAssetId) {
        this.previewAssetId = previewAssetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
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

    /**
     * Returns the boxed flag, which is null when IsOnline was absent; using it directly in an if
     * statement unboxes it and throws in that case.
     */
    public Boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Boolean isOnline) {
        this.isOnline = isOnline;
    }

    public String getRatingDisplay() {
        return ratingDisplay;
    }

    public void setRatingDisplay(String ratingDisplay) {
        this.ratingDisplay = ratingDisplay;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public Integer getQualityVersion() {
        return qualityVersion;
    }

    public void setQualityVersion(Integer qualityVersion) {
        this.qualityVersion = qualityVersion;
    }

    public PersonalSettings getPersonalSettings() {
        return personalSettings;
    }

    public void setPersonalSettings(PersonalSettings personalSettings) {
        this.personalSettings = personalSettings;
    }

    public Object getScheduledRecordingEvents() {
        return scheduledRecordingEvents;
    }

    public void setScheduledRecordingEvents(Object scheduledRecordingEvents) {
        this.scheduledRecordingEvents = scheduledRecordingEvents;
    }

    public Object getRecordingEvents() {
        return recordingEvents;
    }

    public void setRecordingEvents(Object recordingEvents) {
        this.recordingEvents = recordingEvents;
    }

    public Object getFlashForwardEvents() {
        return flashForwardEvents;
    }

    public void setFlashForwardEvents(Object flashForwardEvents) {
        this.flashForwardEvents = flashForwardEvents;
    }

    public Object getPPVEvents() {
        return pPVEvents;
    }

    public void setPPVEvents(Object pPVEvents) {
        this.pPVEvents = pPVEvents;
    }

    public Object getShortcutTo() {
        return shortcutTo;
    }

    public void setShortcutTo(Object shortcutTo) {
        this.shortcutTo = shortcutTo;
    }
}
