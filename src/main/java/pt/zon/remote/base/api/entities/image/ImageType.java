/*
 * Enumerates the image kinds the API tags images with, each bound to an integer code. Gson maps a
 * JSON code through the SerializedName string, while fromId maps an int through the constructor
 * argument. Both must carry the same number for a constant to resolve the same way by either path.
 */
package pt.zon.remote.base.api.entities.image;

import com.google.gson.annotations.SerializedName;

public enum ImageType {

    /**
     * Gson's enum adapter yields null for a code with no matching SerializedName, such as "31".
     */
    @SerializedName("1")
    TVCONTENTGRIDCOVER(1),

    @SerializedName("2")
    TVSERIESAGGREGATOR(2),

    @SerializedName("3")
    TVPROMOTYPE31(3),

    @SerializedName("4")
    TVPROMOTYPE35(4),

    @SerializedName("5")
    VODPROMOTYPELARGE(5),

    @SerializedName("6")
    VODPROMOTYPE35(6),

    @SerializedName("7")
    VODPROMOTYPE43(7),

    @SerializedName("8")
    SUBSVODCONTENT(8),

    @SerializedName("9")
    VODEPGCATEGORY(9),

    @SerializedName("10")
    BVODCONTENTLARGE(10),

    @SerializedName("11")
    PAYPERVIEWCONTENT(11),

    @SerializedName("12")
    FLASHFORWARDCONTENT(12),

    @SerializedName("13")
    CASTCREWMEMBERICON(13),

    @SerializedName("14")
    CASTCREWMEMBERGRIDCOVER(14),

    @SerializedName("15")
    CONTENTFULLHDBG(15),

    @SerializedName("16")
    TVCHANNELLOGO(16),

    @SerializedName("17")
    TVRECORDINGSSERIESAGGREGATOR(17),

    @SerializedName("18")
    CONTENTCASTCREWAGGREGATOR(18),

    @SerializedName("19")
    CONTENTTAGSGROUPAGGREGATOR(19),

    @SerializedName("20")
    FASTFORWARDSERIESAGGREGATOR(20),

    @SerializedName("21")
    VODFILMCONTENT(21),

    @SerializedName("22")
    BOXAPPLICATIONCONTENT(22),

    @SerializedName("23")
    YOUTUBEWEBVIDEOCONTENT(23),

    @SerializedName("24")
    CONTENTIMDBRATINGCONTENT(24),

    @SerializedName("25")
    TAGCONTENTGRID(25),

    @SerializedName("26")
    AVATARICON(26),

    @SerializedName("27")
    REWARDICON(27),

    @SerializedName("28")
    REWARDNEWICON(28),

    @SerializedName("29")
    VODCATEGORYCONTENT(29),

    @SerializedName("30")
    BVODCONTENT(30);

    /**
     * Numeric code returned by getValue and matched by fromId; the constants run in ascending
     * order from 1 to 30.
     */
    private final int id;

    ImageType(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }

    /**
     * Static method to obtain an ImageType instance based on its id
     *
     * @param id the id for which the instance is required
     *
     * @return the instance or null, if the id does not exist
     */
    public static ImageType fromId(int id) {
        // Linear scan over a fresh values() array. For example, fromId(16) returns TVCHANNELLOGO,
        // while 0 or 31 fall through to null.
        for (ImageType type : ImageType.values()) {
            if (type.getValue() == id) {
                return type;
            }
        }
        return null;
    }
}
