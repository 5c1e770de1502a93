/*
 * String command names for remote-control keys: navigation, playback, channel, volume, digit and
 * other keys.
 */
package pt.zon.remote.base.utils.constants;

public class RemoteActions {

    /**
     * Each value is the literal command text, so changing one changes the string that every caller
     * passes.
     */
    public static final String ACTION_BACK = "Back";
    public static final String ACTION_CHANNELDOWN = "ChannelDown";
    public static final String ACTION_CHANNELUP = "ChannelUp";
    public static final String ACTION_DOWN = "Down";
    public static final String ACTION_FASTFORWARD = "FastForward";
    public static final String ACTION_FAVOURITES = "Favourites";
    public static final String ACTION_INFO = "Info";
    public static final String ACTION_LEFT = "Left";
    public static final String ACTION_MENU = "Menu";
    /**
     * This value is all capitals, unlike most of the word keys, so any matching on these strings
     * must keep the case exactly.
     */
    public static final String ACTION_MIC = "MIC";
    public static final String ACTION_MUTE = "Mute";
    /**
     * Digit keys use the digit itself as the value, "0" through "9".
     */
    public static final String ACTION_NUMBER_0 = "0";
    public static final String ACTION_NUMBER_1 = "1";
    public static final String ACTION_NUMBER_2 = "2";
    public static final String ACTION_NUMBER_3 = "3";
    public static final String ACTION_NUMBER_4 = "4";
    public static final String ACTION_NUMBER_5 = "5";
    public static final String ACTION_NUMBER_6 = "6";
    public static final String ACTION_NUMBER_7 = "7";
    public static final String ACTION_NUMBER_8 = "8";
    public static final String ACTION_NUMBER_9 = "9";
    /**
     * "OK" is also all capitals.
     */
    public static final String ACTION_OK = "OK";
    public static final String ACTION_PLAYPAUSE = "PlayPause";
    public static final String ACTION_RECORD = "Record";
    public static final String ACTION_REWIND = "Rewind";
    public static final String ACTION_RIGHT = "Right";
    public static final String ACTION_STANDBY = "Standby";
    public static final String ACTION_UP = "Up";
    public static final String ACTION_VOLUMEDOWN = "VolumeDown";
    public static final String ACTION_VOLUMEUP = "VolumeUp";
}
