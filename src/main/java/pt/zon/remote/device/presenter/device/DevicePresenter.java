/*
 * Declares the commands a device screen can issue: listing and pairing devices, listing and
 * switching channels, and sending keys, volume changes, free text and searches; results flow back
 * through the base presenter's state data.
 */
package pt.zon.remote.device.presenter.device;

import pt.zon.remote.base.model.DeviceModel;
import pt.zon.remote.base.presenter.base.BasePresenter;

public interface DevicePresenter extends BasePresenter {

    void requestDeviceList();

    void doPairing(DeviceModel device);

    void requestChannelList();

    void requestChangeChannel(String serviceId, String dvbLocator);

    void requestKeypress(String key);

    void requestChangeVolume(String change);

    void requestTextToAction(String text);

    void requestSendSearchToDevice(String search, String criteria);


}
