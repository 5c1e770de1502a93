/*
 * Gives each device screen a method that passes its fragment class to the inherited callManager,
 * together with the activity, the container id, the arguments and, for most screens, the caller's
 * back stack flag. The device list builds its own arguments from the device list and uses the call
 * without that flag. The voice screen is the only one reached through an Intent, which nluActivity
 * returns to the caller.
 */
package pt.zon.remote.device.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import pt.zon.remote.base.model.DeviceModel;
import pt.zon.remote.base.utils.manager.CallManager;
import pt.zon.remote.base.utils.manager.NavigationManager;
import pt.zon.remote.device.ui.channels.ChannelListFragment;
import pt.zon.remote.device.ui.devices.DevicelistFragment;
import pt.zon.remote.device.ui.nlu.NluActivity;
import pt.zon.remote.device.ui.remotecontrol.MainRemoteControlFragment;
import pt.zon.remote.device.ui.settings.MainSettingsFragment;

/**
 * Shows the device screens in a container of the remote activity and builds the intent for the
 * voice screen.
 */
public class RemoteNavigationManager extends NavigationManager {

    public RemoteNavigationManager(CallManager manager) {
        super(manager);
    }

    public void mainRemoteControlFragment(FragmentActivity activity, @IdRes int container, Bundle arguments, boolean backstack) {
        callManager.fragment(activity, MainRemoteControlFragment.class, container, arguments, backstack);
    }

    public void channelListFragment(FragmentActivity activity, @IdRes int container, Bundle arguments, boolean backstack) {
        callManager.fragment(activity, ChannelListFragment.class, container, arguments, backstack);
    }

    public void mainSettingsFragment(FragmentActivity activity, @IdRes int container, Bundle arguments, boolean backstack) {
        callManager.fragment(activity, MainSettingsFragment.class, container, arguments, backstack);
    }

    /**
     * The list goes to DevicelistFragment under "stb_list_device"; it is not added to the back
     * stack.
     */
    public void deviceListFragment(FragmentActivity activity, @IdRes int container, List<DeviceModel> deviceList) {
        Bundle arguments = new Bundle();
        // Copying into a new ArrayList gives putParcelableArrayList the ArrayList type it
        // requires, whatever List implementation the caller passed. A null list throws
        // NullPointerException here, before any fragment call.
        arguments.putParcelableArrayList("stb_list_device", new ArrayList<>(deviceList));
        callManager.fragment(activity, DevicelistFragment.class, container, arguments);
    }

    public Intent nluActivity(Context context) {
        return callManager.activity(context, NluActivity.class);
    }
}
