/*
 * Gson model of the streaming block: one object for Widevine and one for AES. Each carries a find
 * string and a replace string for paths, and Widevine also carries its merchant and license server
 * URL.
 */
package pt.zon.remote.base.api.entities.bootstrap;

import com.google.gson.annotations.SerializedName;

/**
 * The streaming settings of the bootstrap: Widevine and AES path rules.
 */
public class Streaming {

    @SerializedName("Widevine")
    private Widevine widevine;
    @SerializedName("Aes")
    private Aes aes;

    public Widevine getWidevine() {
        return widevine;
    }

    public Aes getAes() {
        return aes;
    }

    /**
     * Static nested, so Gson can create it on its own; either block is null when the bootstrap
     * leaves it out.
     */
    public static class Widevine {

        @SerializedName("Merchant")
        private String merchant;
        @SerializedName("LicenseServerUrl")
        private String licenseServerUrl;
        @SerializedName("PathTransformationFind")
        private String pathTransformationFind;
        @SerializedName("PathTransformationReplace")
        private String pathTransformationReplace;

        public String getMerchant() {
            return merchant;
        }

        public String getLicenseServerUrl() {
            return licenseServerUrl;
        }

        public String getPathTransformationFind() {
            return pathTransformationFind;
        }

        public String getPathTransformationReplace() {
            return pathTransformationReplace;
        }
    }

    /**
     * Holds only the path pair, and its keys are read in exact case like the rest of the
     * bootstrap.
     */
    public static class Aes {

        @SerializedName("PathTransformationFind")
        private String pathTransformationFind;
        @SerializedName("PathTransformationReplace")
        private String pathTransformationReplace;

        public String getPathTransformationFind() {
            return pathTransformationFind;
        }

        public String getPathTransformationReplace() {
            return pathTransformationReplace;
        }
    }
}
