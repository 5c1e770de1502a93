/*
 * Write-only Gson model: callers fill it through setters, and Gson turns the fields into a JSON
 * body with PascalCase keys.
 */
package pt.zon.remote.base.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a text-to-action request: the spoken text, its metadata, and the box it is meant for.
 */
public class TextToActionModel {

    @SerializedName("Text")
    private String text;
    @SerializedName("Lang")
    private String lang;
    @SerializedName("ContentType")
    private String contentType;
    @SerializedName("Origin")
    private String origin;
    @SerializedName("UseCaseId")
    private String useCaseId;
    /**
     * This nested Context is not android.content.Context; it only carries the Target key.
     */
    @SerializedName("Context")
    private Context context;

    public void setText(String text) {
        this.text = text;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setUseCaseId(String useCaseId) {
        this.useCaseId = useCaseId;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public static class Context {

        /**
         * With Gson's default settings, an unset target is left out of the JSON rather than sent
         * as null.
         */
        @SerializedName("Target")
        private String target;

        public void setTarget(String target) {
            this.target = target;
        }
    }
}
