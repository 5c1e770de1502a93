/*
 * Wraps an API error in an ErrorState carrying STATE_DEVICELIST_ERROR for handlers that dispatch
 * on the state id.
 */
package pt.zon.remote.device.presenter.state;

import pt.zon.remote.base.presenter.state.base.ErrorState;

public class DeviceListError extends ErrorState {
    public static final int STATE_DEVICELIST_ERROR = 0xE00013;

    public DeviceListError(pt.zon.remote.base.api.error.Error error) {
        super(STATE_DEVICELIST_ERROR, error);
    }

}
