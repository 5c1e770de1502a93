/*
 * Wraps an API error in an ErrorState carrying the fixed id STATE_CHECKDEVICESTATE_ERROR, which
 * handlers compare against State.getId().
 */
package pt.zon.remote.device.presenter.state;

import pt.zon.remote.base.presenter.state.base.ErrorState;

public class CheckDeviceStateError extends ErrorState {
    public static final int STATE_CHECKDEVICESTATE_ERROR = 0xE00015;

    public CheckDeviceStateError(pt.zon.remote.base.api.error.Error error) {
        super(STATE_CHECKDEVICESTATE_ERROR, error);
    }

}
