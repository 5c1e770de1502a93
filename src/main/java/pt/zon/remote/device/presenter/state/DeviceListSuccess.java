/*
 * Carries a list of DeviceModel as State data under fixed id 19; a handler matching that id casts
 * back to read it.
 */
package pt.zon.remote.device.presenter.state;

import java.util.List;

import pt.zon.remote.base.model.DeviceModel;
import pt.zon.remote.base.presenter.state.base.State;

public class DeviceListSuccess extends State<List<DeviceModel>> {
    public static final int STATE_ID_DEVICELIST = 19;

    public DeviceListSuccess(List<DeviceModel> data) {
        super(STATE_ID_DEVICELIST, data);
    }
}
