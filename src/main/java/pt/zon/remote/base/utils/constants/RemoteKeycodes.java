/*
 * Maps remote-control buttons to the key-code strings sent to three device families, named IRIS,
 * SFF and UMA, and classifies received codes. The codes are private constants, so callers reach
 * them only through the four static methods, which keep no state and need no call order.
 * getKeyCodeByDeviceType turns a button label and a device type into one family's code, and
 * returns null when that family has none. The three is/has methods test a code string against all
 * families at once and ignore case, so they work without knowing which device the code was meant
 * for.
 */
package pt.zon.remote.base.utils.constants;

/**
 * Holds no instance state; every member is static, so nothing needs to be created before use.
 */
public class RemoteKeycodes {

    //region iris constants
    private static final String KEYCODE_IRIS_RECORD = "58371";
    private static final String KEYCODE_IRIS_FAVOURITES = "57856";
    private static final String KEYCODE_IRIS_MENU = "61192";
    /**
     * Mute, volume and mic use word strings rather than numbers, and each family uses the same
     * four words, so any check against one family's word matches the others too.
     */
    private static final String KEYCODE_IRIS_MUTE = "mute";
    private static final String KEYCODE_IRIS_VOLUMEDOWN = "down";
    private static final String KEYCODE_IRIS_VOLUMEUP = "up";
    /**
     * Channel up and d-pad down hold the same string, as do channel down and d-pad up below, so
     * any comparison against one also matches the other.
     */
    private static final String KEYCODE_IRIS_CHANNELUP = "57601";
    private static final String KEYCODE_IRIS_DOWN = "57601";
    private static final String KEYCODE_IRIS_CHANNELDOWN = "57600";
    private static final String KEYCODE_IRIS_UP = "57600";
    private static final String KEYCODE_IRIS_LEFT = "57602";
    private static final String KEYCODE_IRIS_RIGHT = "57603";
    private static final String KEYCODE_IRIS_OK = "57345";
    private static final String KEYCODE_IRIS_BACK = "57346";
    private static final String KEYCODE_IRIS_STANDBY = "57344";
    private static final String KEYCODE_IRIS_MIC = "mic";
    /**
     * Digits run one apart from "58112" for 0 to "58121" for 9, so digit n maps to 58112 + n; for
     * example, 4 gives "58116".
     */
    private static final String KEYCODE_IRIS_NUMBER_0 = "58112";
    private static final String KEYCODE_IRIS_NUMBER_1 = "58113";
    private static final String KEYCODE_IRIS_NUMBER_2 = "58114";
    private static final String KEYCODE_IRIS_NUMBER_3 = "58115";
    private static final String KEYCODE_IRIS_NUMBER_4 = "58116";
    private static final String KEYCODE_IRIS_NUMBER_5 = "58117";
    private static final String KEYCODE_IRIS_NUMBER_6 = "58118";
    private static final String KEYCODE_IRIS_NUMBER_7 = "58119";
    private static final String KEYCODE_IRIS_NUMBER_8 = "58120";
    private static final String KEYCODE_IRIS_NUMBER_9 = "58121";
    //endregion

    //region UMA sff constants
    private static final String KEYCODE_SFF_MENU = "121";
    /**
     * Every SFF value equals the UMA value of the same name, so getKeyCodeByDeviceType returns the
     * same string for device type 1 as for any other non-zero type.
     */
    private static final String KEYCODE_SFF_MUTE = "mute";
    private static final String KEYCODE_SFF_VOLUMEDOWN = "down";
    private static final String KEYCODE_SFF_VOLUMEUP = "up";

    /* D-PAD */
    private static final String KEYCODE_SFF_LEFT = "37";
    /**
     * The d-pad codes run from "37" to "40" in the order left, up, right, down, and OK sits
     * outside that run at "13".
     */
    private static final String KEYCODE_SFF_UP = "38";
    private static final String KEYCODE_SFF_RIGHT = "39";
    private static final String KEYCODE_SFF_DOWN = "40";
    private static final String KEYCODE_SFF_OK = "13";

    /* CHANNEL UP/DOWN */
    private static final String KEYCODE_SFF_CHANNELDOWN = "90";
    private static final String KEYCODE_SFF_CHANNELUP = "81";

    /**
     * Play/pause, rewind, fast-forward and info exist only here and in the UMA region, which is
     * why getKeyCodeByDeviceType returns null for them on IRIS.
     */
    private static final String KEYCODE_SFF_PLAYPAUSE = "80";

    private static final String KEYCODE_SFF_MIC = "mic";
    private static final String KEYCODE_SFF_BACK = "76";
    private static final String KEYCODE_SFF_INFO = "73";
    private static final String KEYCODE_SFF_STANDBY = "320";
    private static final String KEYCODE_SFF_REWIND = "66";
    private static final String KEYCODE_SFF_FASTFORWARD = "70";

    /* NUMBERS */
    private static final String KEYCODE_SFF_NUMBER_0 = "48";
    /**
     * Digits run one apart from "48" for 0 to "57" for 9, so digit n maps to 48 + n; for example,
     * 7 gives "55".
     */
    private static final String KEYCODE_SFF_NUMBER_1 = "49";
    private static final String KEYCODE_SFF_NUMBER_2 = "50";
    private static final String KEYCODE_SFF_NUMBER_3 = "51";
    private static final String KEYCODE_SFF_NUMBER_4 = "52";
    private static final String KEYCODE_SFF_NUMBER_5 = "53";
    private static final String KEYCODE_SFF_NUMBER_6 = "54";
    private static final String KEYCODE_SFF_NUMBER_7 = "55";
    private static final String KEYCODE_SFF_NUMBER_8 = "56";
    private static final String KEYCODE_SFF_NUMBER_9 = "57";
    //endregion

    //region UMA constants
    private static final String KEYCODE_UMA_MENU = "121";
    /**
     * This region repeats the SFF region value for value. Changing a code in one without the other
     * makes device type 1 and the UMA fallback send different strings.
     */
    private static final String KEYCODE_UMA_MUTE = "mute";
    private static final String KEYCODE_UMA_VOLUMEDOWN = "down";
    private static final String KEYCODE_UMA_VOLUMEUP = "up";

    /* D-PAD */
    private static final String KEYCODE_UMA_LEFT = "37";
    private static final String KEYCODE_UMA_UP = "38";
    private static final String KEYCODE_UMA_RIGHT = "39";
    private static final String KEYCODE_UMA_DOWN = "40";
    private static final String KEYCODE_UMA_OK = "13";

    /* CHANNEL UP/DOWN */
    private static final String KEYCODE_UMA_CHANNELDOWN = "90";
    private static final String KEYCODE_UMA_CHANNELUP = "81";

    private static final String KEYCODE_UMA_PLAYPAUSE = "80";

    private static final String KEYCODE_UMA_MIC = "mic";
    private static final String KEYCODE_UMA_BACK = "76";
    private static final String KEYCODE_UMA_INFO = "73";
    private static final String KEYCODE_UMA_STANDBY = "320";
    private static final String KEYCODE_UMA_REWIND = "66";
    private static final String KEYCODE_UMA_FASTFORWARD = "70";

    /* NUMBERS */
    private static final String KEYCODE_UMA_NUMBER_0 = "48";
    /**
     * These follow the same run as the SFF digits: digit n maps to 48 + n.
     */
    private static final String KEYCODE_UMA_NUMBER_1 = "49";
    private static final String KEYCODE_UMA_NUMBER_2 = "50";
    private static final String KEYCODE_UMA_NUMBER_3 = "51";
    private static final String KEYCODE_UMA_NUMBER_4 = "52";
    private static final String KEYCODE_UMA_NUMBER_5 = "53";
    private static final String KEYCODE_UMA_NUMBER_6 = "54";
    private static final String KEYCODE_UMA_NUMBER_7 = "55";
    private static final String KEYCODE_UMA_NUMBER_8 = "56";
    private static final String KEYCODE_UMA_NUMBER_9 = "57";
    //endregion


    public static boolean isVolumeKeyCode(String keycode){
        // Returns false for null. Otherwise it returns true for volume down, volume up or mute of
        // any family, compared ignoring case, so "UP" or "Mute" also pass. Because all three
        // families share these words, the nine comparisons accept just three distinct strings:
        // "down", "up" and "mute".
        return keycode!=null && (keycode.equalsIgnoreCase(KEYCODE_IRIS_VOLUMEDOWN) || keycode.equalsIgnoreCase(KEYCODE_SFF_VOLUMEDOWN) || keycode.equalsIgnoreCase(KEYCODE_UMA_VOLUMEDOWN)
                || keycode.equalsIgnoreCase(KEYCODE_IRIS_VOLUMEUP) || keycode.equalsIgnoreCase(KEYCODE_SFF_VOLUMEUP) || keycode.equalsIgnoreCase(KEYCODE_UMA_VOLUMEUP)
                || keycode.equalsIgnoreCase(KEYCODE_IRIS_MUTE) || keycode.equalsIgnoreCase(KEYCODE_SFF_MUTE) || keycode.equalsIgnoreCase(KEYCODE_UMA_MUTE));
    }

    /**
     * True only for "mic" in any letter case, since all three families use that word; null and
     * every other string give false.
     */
    public static boolean isVoiceKeyCode(String keycode){
        return keycode!=null && (keycode.equalsIgnoreCase(KEYCODE_IRIS_MIC) || keycode.equalsIgnoreCase(KEYCODE_SFF_MIC) || keycode.equalsIgnoreCase(KEYCODE_UMA_MIC));
    }

    /**
     * Accepts volume up and down, channel up and down, and the four d-pad directions of any
     * family, but not mute, OK, back, digits or mic. For example, "40" (SFF/UMA down) and "57601"
     * (IRIS channel up, also IRIS d-pad down) return true, while "13" and "mute" return false.
     * Null returns false before any comparison.
     */
    public static boolean hasLongPressAvailable(String keycode){
        return keycode!=null && (
                //volume
                keycode.equalsIgnoreCase(KEYCODE_IRIS_VOLUMEDOWN) || keycode.equalsIgnoreCase(KEYCODE_SFF_VOLUMEDOWN) || keycode.equalsIgnoreCase(KEYCODE_UMA_VOLUMEDOWN)
                || keycode.equalsIgnoreCase(KEYCODE_IRIS_VOLUMEUP) || keycode.equalsIgnoreCase(KEYCODE_SFF_VOLUMEUP) || keycode.equalsIgnoreCase(KEYCODE_UMA_VOLUMEUP)

                //channels
                || keycode.equalsIgnoreCase(KEYCODE_IRIS_CHANNELUP) || keycode.equalsIgnoreCase(KEYCODE_SFF_CHANNELUP) || keycode.equalsIgnoreCase(KEYCODE_UMA_CHANNELUP)
                || keycode.equalsIgnoreCase(KEYCODE_IRIS_CHANNELDOWN) || keycode.equalsIgnoreCase(KEYCODE_SFF_CHANNELDOWN) || keycode.equalsIgnoreCase(KEYCODE_UMA_CHANNELDOWN)

                //dpad
                || keycode.equalsIgnoreCase(KEYCODE_IRIS_UP) || keycode.equalsIgnoreCase(KEYCODE_SFF_UP) || keycode.equalsIgnoreCase(KEYCODE_UMA_UP)
                || keycode.equalsIgnoreCase(KEYCODE_IRIS_DOWN) || keycode.equalsIgnoreCase(KEYCODE_SFF_DOWN) || keycode.equalsIgnoreCase(KEYCODE_UMA_DOWN)
                || keycode.equalsIgnoreCase(KEYCODE_IRIS_LEFT) || keycode.equalsIgnoreCase(KEYCODE_SFF_LEFT) || keycode.equalsIgnoreCase(KEYCODE_UMA_LEFT)
                || keycode.equalsIgnoreCase(KEYCODE_IRIS_RIGHT) || keycode.equalsIgnoreCase(KEYCODE_SFF_RIGHT) || keycode.equalsIgnoreCase(KEYCODE_UMA_RIGHT)
        );
    }

    // deviceType: 0 = IRIS, 1 = SFF, anything else = UMA
    public static String getKeyCodeByDeviceType(int deviceType, String button){
        // A Java switch on a String throws NullPointerException for a null button, and its labels
        // match exactly, so "ok" or "menu" fall to the default and yield null. Example: ("Menu",
        // 0) gives "61192", while ("Menu", 1) and ("Menu", 5) both give "121"; a negative type
        // also takes the UMA branch.
        switch (button){
            case "Standby":
                if(deviceType == 0){
                    return KEYCODE_IRIS_STANDBY;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_STANDBY;
                }else return KEYCODE_UMA_STANDBY;
            // Record and Favourites have codes only for IRIS; the SFF and UMA branches both return
            // null, so a caller sending the result has to handle null for device types other than
            // 0.
            case "Record":
                if(deviceType == 0){
                    return KEYCODE_IRIS_RECORD;
                } else if(deviceType == 1){
                    return null;
                }else return null;
            case "Favourites":
                if(deviceType == 0){
                    return KEYCODE_IRIS_FAVOURITES;
                } else if(deviceType == 1){
                    return null;
                }else return null;
            case "Menu":
                if(deviceType == 0){
                    return KEYCODE_IRIS_MENU;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_MENU;
                }else return KEYCODE_UMA_MENU;
            // Mute, volume up and volume down return the same word for every device type, so the
            // branches here only pick between identical strings.
            case "Mute":
                if(deviceType == 0){
                    return KEYCODE_IRIS_MUTE;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_MUTE;
                }else return KEYCODE_UMA_MUTE;
            case "VolumeUp":
                if(deviceType == 0){
                    return KEYCODE_IRIS_VOLUMEUP;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_VOLUMEUP;
                }else return KEYCODE_UMA_VOLUMEUP;
            case "VolumeDown":
                if(deviceType == 0){
                    return KEYCODE_IRIS_VOLUMEDOWN;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_VOLUMEDOWN;
                }else return KEYCODE_UMA_VOLUMEDOWN;
            // On IRIS, Up returns "57600", the same string ChannelDown returns, and Down returns
            // "57601", like ChannelUp.
            case "Up":
                if(deviceType == 0){
                    return KEYCODE_IRIS_UP;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_UP;
                }else return KEYCODE_UMA_UP;
            case "Down":
                if(deviceType == 0){
                    return KEYCODE_IRIS_DOWN;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_DOWN;
                }else return KEYCODE_UMA_DOWN;
            case "Left":
                if(deviceType == 0){
                    return KEYCODE_IRIS_LEFT;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_LEFT;
                }else return KEYCODE_UMA_LEFT;
            case "Right":
                if(deviceType == 0){
                    return KEYCODE_IRIS_RIGHT;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_RIGHT;
                }else return KEYCODE_UMA_RIGHT;
            case "OK":
                if(deviceType == 0){
                    return KEYCODE_IRIS_OK;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_OK;
                }else return KEYCODE_UMA_OK;
            case "Back":
                if(deviceType == 0){
                    return KEYCODE_IRIS_BACK;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_BACK;
                }else return KEYCODE_UMA_BACK;
            case "ChannelUp":
                if(deviceType == 0){
                    return KEYCODE_IRIS_CHANNELUP;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_CHANNELUP;
                }else return KEYCODE_UMA_CHANNELUP;
            case "ChannelDown":
                if(deviceType == 0){
                    return KEYCODE_IRIS_CHANNELDOWN;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_CHANNELDOWN;
                }else return KEYCODE_UMA_CHANNELDOWN;
            // PlayPause, FastForward, Rewind and Info are the reverse of Record: null for IRIS
            // (type 0) and a code for every other type.
            case "PlayPause":
                if(deviceType == 0){
                    return null;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_PLAYPAUSE;
                }else return KEYCODE_UMA_PLAYPAUSE;
            case "FastForward":
                if(deviceType == 0){
                    return null;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_FASTFORWARD;
                }else return KEYCODE_UMA_FASTFORWARD;
            case "Rewind":
                if(deviceType == 0){
                    return null;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_REWIND;
                }else return KEYCODE_UMA_REWIND;
            case "Info":
                if(deviceType == 0){
                    return null;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_INFO;
                }else return KEYCODE_UMA_INFO;
            // The label is uppercase "MIC", unlike the mixed-case labels around it, and every
            // device type gets "mic".
            case "MIC":
                if(deviceType == 0){
                    return KEYCODE_IRIS_MIC;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_MIC;
                }else return KEYCODE_UMA_MIC;
            // Each digit label returns that family's digit code; for example, ("3", 0) gives
            // "58115" and ("3", 2) gives "51".
            case "0":
                if(deviceType == 0){
                    return KEYCODE_IRIS_NUMBER_0;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_NUMBER_0;
                }else return KEYCODE_UMA_NUMBER_0;
            case "1":
                if(deviceType == 0){
                    return KEYCODE_IRIS_NUMBER_1;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_NUMBER_1;
                }else return KEYCODE_UMA_NUMBER_1;
            case "2":
                if(deviceType == 0){
                    return KEYCODE_IRIS_NUMBER_2;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_NUMBER_2;
                }else return KEYCODE_UMA_NUMBER_2;
            case "3":
                if(deviceType == 0){
                    return KEYCODE_IRIS_NUMBER_3;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_NUMBER_3;
                }else return KEYCODE_UMA_NUMBER_3;
            case "4":
                if(deviceType == 0){
                    return KEYCODE_IRIS_NUMBER_4;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_NUMBER_4;
                }else return KEYCODE_UMA_NUMBER_4;
            case "5":
                if(deviceType == 0){
                    return KEYCODE_IRIS_NUMBER_5;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_NUMBER_5;
                }else return KEYCODE_UMA_NUMBER_5;
            case "6":
                if(deviceType == 0){
                    return KEYCODE_IRIS_NUMBER_6;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_NUMBER_6;
                }else return KEYCODE_UMA_NUMBER_6;
            case "7":
                if(deviceType == 0){
                    return KEYCODE_IRIS_NUMBER_7;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_NUMBER_7;
                }else return KEYCODE_UMA_NUMBER_7;
            case "8":
                if(deviceType == 0){
                    return KEYCODE_IRIS_NUMBER_8;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_NUMBER_8;
                }else return KEYCODE_UMA_NUMBER_8;
            case "9":
                if(deviceType == 0){
                    return KEYCODE_IRIS_NUMBER_9;
                } else if(deviceType == 1){
                    return KEYCODE_SFF_NUMBER_9;
                }else return KEYCODE_UMA_NUMBER_9;
            // Any other label returns null, the same result as an unsupported button, so the
            // return value cannot tell the two cases apart.
            default:
                return null;
        }
    }
}
