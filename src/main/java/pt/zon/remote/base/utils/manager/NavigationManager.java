/*
 * Gives named entry points to app screens on top of CallManager. Most of them build link-style
 * Intents for fixed paths, which the caller must start itself, while errorDialog shows an error
 * dialog right away. The public constants are the Bundle keys that screens and this class share
 * for passing data.
 */
package pt.zon.remote.base.utils.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import pt.zon.remote.base.ui.error.ErrorDialog;

public class NavigationManager {

    /**
     * PLAYER_CONTENT_MODEL and DETAILS_CONTENT_MODEL_EXTRA hold the same key, so a Bundle can hold
     * only one content model under either name.
     */
    public static final String PLAYER_CONTENT_MODEL = "content_model";
    public static final String DETAILS_CONTENT_MODEL_EXTRA = "content_model";
    public static final String SUB_ITEMS_NODE_ITEM_EXTRA = "node_item";
    public static final String SUB_ITEMS_FROM_SEARCH_EXTRA = "from_search";
    public static final String ERROR_CODE_EXTRA = "error_code";
    public static final String ERROR_TITLE_EXTRA = "error_title";
    public static final String ERROR_MESSAGE_EXTRA = "error_message";
    public static final String PLAYER_IS_PREVIEW_EXTRA = "is_preview";
    public static final String PLAYER_USER_ID_EXTRA = "player_user_id";
    public static final String PLAYER_DRM_LICENSE_URL_EXTRA = "drm_license_url";
    public static final String PLAYER_DRM_KEY_REQUEST_PROPERTIES_EXTRA = "drm_key_request_properties";
    public static final String LOGIN_WELCOME_LIST_EXTRA = "welcome_list";
    public static final String DEVICE_DEVICEFAMILY_MODEL_EXTRA = "deviceFamily";

    protected CallManager callManager;

    public NavigationManager(CallManager callManager){
        this.callManager = callManager;
    }


    public Intent splashFeature(Context context) {
        // NEW_TASK with CLEAR_TASK clears the existing task before starting, so pressing back
        // cannot return to earlier screens.
        return callManager.activity(context,"/splash",Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public Intent deviceFeature(Context context){
        Bundle arguments = new Bundle();
        return callManager.activity(context,"/device",arguments);
    }

    /**
     * Returns null when the dialog could not be created or shown.
     */
    public DialogFragment errorDialog(FragmentActivity activity, String errorTitle, String errorCode, String errorMessage) {
        Bundle arguments = new Bundle();
        arguments.putString(ERROR_CODE_EXTRA, errorCode);
        arguments.putString(ERROR_TITLE_EXTRA, errorTitle);
        arguments.putString(ERROR_MESSAGE_EXTRA, errorMessage);

        return callManager.dialog(activity,ErrorDialog.class,arguments);
    }

    public Intent loginFeature(Context context) {
        return callManager.activity(context,"/login",Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public Intent settingsFeature(Context context) {
        return callManager.activity(context,"/settings");
    }
}
