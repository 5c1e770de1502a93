/*
 * A title and message pair that round-trips through a Parcel. writeToParcel writes the two
 * strings, and CREATOR rebuilds the object through the Parcel constructor, which reads them back.
 */
package pt.zon.remote.base.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One welcome page: a title and a message. Parcelable, so the pages survive in saved state.
 */
public class WelcomeModel implements Parcelable {

    private String title;
    private String message;

    public WelcomeModel() {
    }

    /**
     * Reads in the same order that writeToParcel writes; swapping either side would swap title and
     * message.
     */
    protected WelcomeModel(Parcel in) {
        this.title = in.readString();
        this.message = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        // Zero, because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.message);
    }

    /**
     * Android finds this field by the exact name CREATOR when it unparcels the class.
     */
    public static final Parcelable.Creator<WelcomeModel> CREATOR = new Parcelable.Creator<WelcomeModel>() {
        @Override
        public WelcomeModel createFromParcel(Parcel source) {
            return new WelcomeModel(source);
        }

        @Override
        public WelcomeModel[] newArray(int size) {
            return new WelcomeModel[size];
        }
    };
}
