/*
 * Lists the device operations a caller can start: device list, pairing check, channels, key
 * presses, volume, text commands and search. Every method returns void, and results arrive later
 * through the implementation's state stream.
 */
package pt.zon.remote.device.usecases.device;

import pt.zon.remote.base.model.DeviceModel;
import pt.zon.remote.base.usecases.UseCase;

public interface RequestDeviceUseCase extends UseCase {

    void execute();

    void executechangechannels(String serviceId, String dvbLocator);

    void executekeypress(String key);

    void executegetchannels();

    void executechangevolume(String volumeValue);

    void executepairing(DeviceModel model);

    void executetexttoaction(String text);

    void executesendsearchtodevice(String keyword, String criteria);
}
