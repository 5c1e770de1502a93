/*
 * Fixed labels for three groups of values: the network connection kind, the device type (IRIS or
 * one of two UMA versions), and UNKNOWN as a separate fallback for an unrecognised device.
 */
package pt.zon.remote.base.utils.constants;

public class UserProperties {

    public static final String NETWORK_WIFI = "WIFI";
    public static final String NETWORK_MOBILE = "MOBILE";
    public static final String NETWORK_DISCONNECTED = "DISCONNECTED";
    public static final String NETWORK_UNDEFINED = "UNDEFINED";

    public static final String DEVICE_TYPE_IRIS = "IRIS";
    public static final String DEVICE_TYPE_UMA_V1 = "UMA v1";
    public static final String DEVICE_TYPE_UMA_V2 = "UMA v2";

    public static final String DEVICE_UNKNOWN = "UNKNOWN";
}
