/*
 * Carries per-channel user flags and a playback disclaimer text across Android Parcel boundaries.
 * The Parcel constructor reads the seven booleans and the string in exactly the order
 * writeToParcel writes them, so any field that is added or moved must change both methods
 * together.
 */
package pt.zon.remote.base.api.entities.channel;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalSettings implements Parcelable {

    /**
     * Lets Android rebuild instances from a Parcel; newArray returns an array of nulls sized for
     * typed-array unmarshalling.
     */
    public static final Creator<PersonalSettings> CREATOR = new Creator<PersonalSettings>() {
        @Override
        public PersonalSettings createFromParcel(Parcel in) {
            return new PersonalSettings(in);
        }

        @Override
        public PersonalSettings[] newArray(int size) {
            return new PersonalSettings[size];
        }
    };

    private boolean isLocked;
    private boolean isSubscribed;
    private boolean isFavourite;
    private boolean isTimewarpEnabled;
    private boolean isLiveStartOverEnabled;
    private boolean isNpvrEnabled;
    private boolean isPlaybackEnabled;
    private String playbackDisclaimer;

    public PersonalSettings() {
    }

    protected PersonalSettings(Parcel in) {
        // Each flag travels as one byte; writes are always 0 or 1, and any non-zero byte reads
        // back as true.
        isLocked = in.readByte() != 0;
        isSubscribed = in.readByte() != 0;
        isFavourite = in.readByte() != 0;
        isTimewarpEnabled = in.readByte() != 0;
        isLiveStartOverEnabled = in.readByte() != 0;
        isNpvrEnabled = in.readByte() != 0;
        isPlaybackEnabled = in.readByte() != 0;
        // readString returns null when null was written, so a missing disclaimer survives the
        // round trip.
        playbackDisclaimer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeByte((byte) (isSubscribed ? 1 : 0));
        dest.writeByte((byte) (isFavourite ? 1 : 0));
        dest.writeByte((byte) (isTimewarpEnabled ? 1 : 0));
        dest.writeByte((byte) (isLiveStartOverEnabled ? 1 : 0));
        dest.writeByte((byte) (isNpvrEnabled ? 1 : 0));
        dest.writeByte((byte) (isPlaybackEnabled ? 1 : 0));
        dest.writeString(playbackDisclaimer);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
