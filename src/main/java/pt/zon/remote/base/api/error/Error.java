package pt.zon.remote.base.api.error;

import com.google.gson.annotations.SerializedName;

/**
 * An error as the screens show it: code, title and message. Also the "Error" part of a NosError
 * body.
 */
public class Error {

    @SerializedName(value = "Code", alternate = "code")
    private String code;
    @SerializedName(value = "Title", alternate = "title")
    private String title;
    @SerializedName(value = "Message", alternate = "message")
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
}
