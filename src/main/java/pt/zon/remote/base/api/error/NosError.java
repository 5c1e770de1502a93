package pt.zon.remote.base.api.error;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a backend HTTP error: {"Error":{"Code":..,"Title":..,"Message":..}}.
 */
public class NosError {

    @SerializedName(value = "Error", alternate = "error")
    private Error error;

    public Error getError() {
        return error;
    }
}
