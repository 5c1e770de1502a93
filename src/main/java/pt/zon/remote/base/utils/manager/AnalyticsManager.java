/*
 * Turns app interactions into Firebase Analytics events. Each log method builds a new Bundle, puts
 * its arguments under fixed parameter keys and sends it under one event name. Screen tracking and
 * two user properties go straight to the FirebaseAnalytics instance obtained in the constructor.
 * Event and key strings come only from the constants below, so renaming one changes what appears
 * in reports.
 */
package pt.zon.remote.base.utils.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsManager {

    /**
     * Obtained once in the constructor and used by every method; no method replaces it.
     */
    private FirebaseAnalytics analytics;

    /**
     * Event names passed to logEvent; hw_button is shared by both volume methods.
     */
    private static final String EVENT_CHANGE_CHANNEL_CLICKED = "channel_change";
    private static final String EVENT_DEVICE_LIST = "device_list";
    private static final String EVENT_HW_BUTTON = "hw_button";
    private static final String EVENT_DEVICE_CONNECT = "device_connect";
    private static final String EVENT_KEYCODE_PRESSED = "keycode_pressed";
    private static final String EVENT_ITEM_CLICKED = "item_clicked";
    private static final String EVENT_ACTION = "action";
    private static final String ERROR_EVENT = "error_event";
    private static final String EVENT_SEARCH = "search";
    private static final String EVENT_SETTINGS = "settings";
    private static final String EVENT_VOICE = "voice";
    private static final String EVENT_SHOW_AGREEMENT_PAGE = "show_agreement_page";
    private static final String EVENT_SHOW_AGREEMENT_INFO = "show_agreement_info";
    private static final String EVENT_SHOW_AGREEMENT_ACCEPTED = "show_agreement_accepted";

    /**
     * Bundle keys; each method uses a subset, and SCREEN_NAME, METHOD, ITEM_* and ERROR_TYPE
     * appear in more than one event.
     */
    private static final String PARAM_CHANNEL_NAME = "CHANNEL_NAME";
    private static final String PARAM_CHANNEL_ID = "CHANNEL_ID";
    private static final String PARAM_CHANNEL_POSITION = "CHANNEL_POSITION";
    private static final String PARAM_UMAV1_COUNT = "UMAV1_COUNT";
    private static final String PARAM_UMAV2_COUNT = "UMAV2_COUNT";
    private static final String PARAM_IRIS_COUNT = "IRIS_COUNT";
    private static final String PARAM_DEVICE_COUNT = "DEVICE_COUNT";
    private static final String PARAM_VOLUME_VALUE = "VOLUME_VALUE";
    private static final String PARAM_DEVICE_ID = "DEVICE_ID";
    private static final String PARAM_DEVICE_TYPE = "DEVICE_TYPE";
    private static final String PARAM_CONNECTION_SUCCESS = "CONNECTION_SUCCESS";
    private static final String PARAM_ERROR_TYPE = "ERROR_TYPE";
    private static final String PARAM_ERROR_MESSAGE = "ERROR_MESSAGE";
    private static final String PARAM_KEYCODE_ID = "KEYCODE_ID";
    private static final String PARAM_ITEM_NAME = "ITEM_NAME";
    private static final String PARAM_ITEM_ID = "ITEM_ID";
    private static final String PARAM_ITEM_CATEGORY = "ITEM_CATEGORY";
    private static final String PARAM_TIME_TAKEN = "TIME_TAKEN";
    private static final String PARAM_METHOD = "METHOD";
    private static final String PARAM_INDEX = "INDEX";
    private static final String PARAM_DESTINATION = "DESTINATION";
    private static final String PARAM_ACTION_TYPE = "ACTION_TYPE";
    private static final String PARAM_SEARCH_TERM = "SEARCH_TERM";
    private static final String PARAM_VOICE_TO_TEXT = "VOICE_TO_TEXT";
    private static final String PARAM_RECOGNITION_STATUS = "RECOGNITION_STATUS";
    private static final String PARAM_SEARCH_FALLBACK_PRESSED = "SEARCH_FALLBACK_PRESSED";
    private static final String PREVIOUS_SCREEN = "PREVIOUS_SCREEN";
    /**
     * User property names, set through setUserProperty rather than put into any bundle.
     */
    private static final String PARAM_USER_PROPERTY_DEVICE_TYPE = "DeviceType";
    private static final String PARAM_USER_PROPERTY_NETWORK = "Network";
    private static final String PARAM_SCREEN_NAME = "SCREEN_NAME";
    private static final String PARAM_KEY_TYPE = "KEY_TYPE";
    private static final String PARAM_AGREEMENT_VERSION = "AGREEMENT_VERSION";
    private static final String PARAM_AGREEMENT_URL = "AGREEMENT_URL";
    private static final String PARAM_PAIRING_MODE = "PAIRING_MODE";

    public AnalyticsManager(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The screen name is passed both as the name and as the class override, so the reported screen
     * class is this name, not the activity's class.
     */
    public void setCurrentScreen(Activity activity, String screenName) {
        analytics.setCurrentScreen(activity, screenName, screenName);
    }

    /**
     * Channel position goes in as an int, so it stays numeric in the event rather than text.
     */
    public void logChangeChannel(String channelName, String channelId, int channelPosition) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CHANNEL_NAME, channelName);
        bundle.putString(PARAM_CHANNEL_ID, channelId);
        bundle.putInt(PARAM_CHANNEL_POSITION, channelPosition);
        analytics.logEvent(EVENT_CHANGE_CHANNEL_CLICKED, bundle);
    }

    /**
     * The total and the three per-kind counts are all caller-supplied; nothing here checks that
     * the parts add up to deviceCount.
     */
    public void logDeviceList(int deviceCount, int umav1Count, int umav2Count, int irisCount, String previousScreen) {
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_DEVICE_COUNT, deviceCount);
        bundle.putInt(PARAM_UMAV1_COUNT, umav1Count);
        bundle.putInt(PARAM_UMAV2_COUNT, umav2Count);
        bundle.putInt(PARAM_IRIS_COUNT, irisCount);
        bundle.putString(PREVIOUS_SCREEN, previousScreen);
        analytics.logEvent(EVENT_DEVICE_LIST, bundle);
    }

    /**
     * Builds exactly the same bundle under the same hw_button event as logHwVolumeDown;
     * volumeValue is a String while deviceType is an int.
     */
    public void logHwVolumeUp(String deviceId, String volumeValue, int deviceType, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_DEVICE_ID, deviceId);
        bundle.putString(PARAM_VOLUME_VALUE, volumeValue);
        bundle.putInt(PARAM_DEVICE_TYPE, deviceType);
        bundle.putString(PARAM_SCREEN_NAME, screenName);
        analytics.logEvent(EVENT_HW_BUTTON, bundle);
    }

    /**
     * Same keys and event as logHwVolumeUp; the caller-supplied values are all that differ.
     */
    public void logHwVolumeDown(String deviceId, String volumeValue, int deviceType, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_DEVICE_ID, deviceId);
        bundle.putString(PARAM_VOLUME_VALUE, volumeValue);
        bundle.putInt(PARAM_DEVICE_TYPE, deviceType);
        bundle.putString(PARAM_SCREEN_NAME, screenName);
        analytics.logEvent(EVENT_HW_BUTTON, bundle);
    }

    /**
     * Empty errorType or errorMessage strings are left out of the bundle, so a success call such
     * as ("true", "", "") sends only CONNECTION_SUCCESS. Both must be non-null, since equals is
     * called on them.
     */
    public void logDeviceConnect(String connectionSuccess, String errorType, String errorMessage) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CONNECTION_SUCCESS, connectionSuccess);
        if (!errorType.equals(""))
            bundle.putString(PARAM_ERROR_TYPE, errorType);
        if (!errorMessage.equals(""))
            bundle.putString(PARAM_ERROR_MESSAGE, errorMessage);
        analytics.logEvent(EVENT_DEVICE_CONNECT, bundle);
    }

    /**
     * Sends the key code and key type as strings under keycode_pressed.
     */
    public void logKeycodePressed(String keycodeId, String keyType) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_KEYCODE_ID, keycodeId);
        bundle.putString(PARAM_KEY_TYPE, keyType);
        analytics.logEvent(EVENT_KEYCODE_PRESSED, bundle);
    }

    /**
     * Position of the clicked item goes in as an int under INDEX; the other six fields are
     * strings.
     */
    public void logItemClicked(String itemName, String itemId, String itemCategory, String method, int index, String screenName, String destination) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_ITEM_NAME, itemName);
        bundle.putString(PARAM_ITEM_ID, itemId);
        bundle.putString(PARAM_ITEM_CATEGORY, itemCategory);
        bundle.putString(PARAM_METHOD, method);
        bundle.putInt(PARAM_INDEX, index);
        bundle.putString(PARAM_SCREEN_NAME, screenName);
        bundle.putString(PARAM_DESTINATION, destination);
        analytics.logEvent(EVENT_ITEM_CLICKED, bundle);
    }

    /**
     * Uses the same item fields as logItemClicked except INDEX, and adds ACTION_TYPE, under the
     * action event.
     */
    public void logActionClicked(String itemName, String itemId, String itemCategory, String method, String screenName, String destination, String actionType) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_ITEM_NAME, itemName);
        bundle.putString(PARAM_ITEM_ID, itemId);
        bundle.putString(PARAM_ITEM_CATEGORY, itemCategory);
        bundle.putString(PARAM_METHOD, method);
        bundle.putString(PARAM_SCREEN_NAME, screenName);
        bundle.putString(PARAM_DESTINATION, destination);
        bundle.putString(PARAM_ACTION_TYPE, actionType);
        analytics.logEvent(EVENT_ACTION, bundle);
    }

    /**
     * Only the screen and error type are sent; unlike logDeviceConnect there is no message key,
     * and empty values are not filtered.
     */
    public void logError(String screenName, String errorType) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_SCREEN_NAME, screenName);
        bundle.putString(PARAM_ERROR_TYPE, errorType);
        analytics.logEvent(ERROR_EVENT, bundle);
    }

    /**
     * METHOD holds the caller's description of how the search was made; the term is sent as given.
     */
    public void logSearch(String method, String searchTerm) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_METHOD, method);
        bundle.putString(PARAM_SEARCH_TERM, searchTerm);
        analytics.logEvent(EVENT_SEARCH, bundle);
    }

    /**
     * Sends a single METHOD parameter under the settings event.
     */
    public void logSettings(String method) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_METHOD, method);
        analytics.logEvent(EVENT_SETTINGS, bundle);
    }

    /**
     * All three values are strings, including the fallback flag, which is sent as text rather than
     * a boolean.
     */
    public void logVoiceToTextResult(String voiceToText, String recognitionStatus, String searchFallbackPressed) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_VOICE_TO_TEXT, voiceToText);
        bundle.putString(PARAM_RECOGNITION_STATUS, recognitionStatus);
        bundle.putString(PARAM_SEARCH_FALLBACK_PRESSED, searchFallbackPressed);
        analytics.logEvent(EVENT_VOICE, bundle);
    }

    /**
     * Agreement events share AGREEMENT_VERSION and SCREEN_NAME; only the info event also carries
     * the URL.
     */
    public void logShowAgreementPage(String agreementVersion, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_AGREEMENT_VERSION, agreementVersion);
        bundle.putString(PARAM_SCREEN_NAME, screenName);
        analytics.logEvent(EVENT_SHOW_AGREEMENT_PAGE, bundle);
    }

    public void logShowAgreementInfo(String agreementVersion, String agreementUrl, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_AGREEMENT_VERSION, agreementVersion);
        bundle.putString(PARAM_AGREEMENT_URL, agreementUrl);
        bundle.putString(PARAM_SCREEN_NAME, screenName);
        analytics.logEvent(EVENT_SHOW_AGREEMENT_INFO, bundle);
    }

    /**
     * Logs under show_agreement_accepted, the constant EVENT_SHOW_AGREEMENT_ACCEPTED.
     */
    public void logAgreementAccepted(String agreementVersion, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_AGREEMENT_VERSION, agreementVersion);
        bundle.putString(PARAM_SCREEN_NAME, screenName);
        analytics.logEvent(EVENT_SHOW_AGREEMENT_ACCEPTED, bundle);
    }

    /**
     * User properties persist on the analytics instance and are attached to events logged after
     * they are set.
     */
    public void setUserPropertyDeviceType(String deviceType) {
        analytics.setUserProperty(PARAM_USER_PROPERTY_DEVICE_TYPE, deviceType);
    }

    public void setUserPropertyNetwork(String network) {
        analytics.setUserProperty(PARAM_USER_PROPERTY_NETWORK, network);
    }
}
