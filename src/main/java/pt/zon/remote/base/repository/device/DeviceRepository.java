/*
 * Contract for listing devices and sending remote-control commands to a device, each returning an
 * Observable of the service reply. The commands are channel change, key press, volume, voice text
 * and search.
 */
package pt.zon.remote.base.repository.device;

import io.reactivex.Observable;

import java.util.List;

import pt.zon.remote.base.api.entities.channel.TvChannel;
import pt.zon.remote.base.api.entities.device.Device;

public interface DeviceRepository {
    Observable<List<Device>> getDevices();

    Observable<Object> checkDeviceState();

    Observable<List<TvChannel>> getChannelList();


    Observable<Object> changeChannel(String serviceId, String dvbLocator);

    Observable<Object> keypress(String keycode);

    Observable<Object> changevolume(String action);

    Observable<Object> texttoaction(String textToSearch);

    Observable<Object> sendSearchToDevice(String keyword, String criteria);
}
