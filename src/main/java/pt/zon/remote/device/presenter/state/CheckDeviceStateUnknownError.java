/*
 * Wraps an API error in an ErrorState under STATE_CHECKDEVICESTATE_UNKNOWN_ERROR, an id separate
 * from the plain check-device-state error's.
 */
package pt.zon.remote.device.presenter.state;

import pt.zon.remote.base.presenter.state.base.ErrorState;

public class CheckDeviceStateUnknownError extends ErrorState {
    public static final int STATE_CHECKDEVICESTATE_UNKNOWN_ERROR = 0xE00021;

    public CheckDeviceStateUnknownError(pt.zon.remote.base.api.error.Error error) {
        super(STATE_CHECKDEVICESTATE_UNKNOWN_ERROR, error);
    }

}
