/*
 * Wraps an API error in an ErrorState carrying STATE_SENDSEARCHTODEVICE_ERROR, the id handlers
 * compare against to detect this failure.
 */
package pt.zon.remote.device.presenter.state;

import pt.zon.remote.base.presenter.state.base.ErrorState;

public class SendSearchToDeviceError extends ErrorState {
    public static final int STATE_SENDSEARCHTODEVICE_ERROR = 0xE00020;

    public SendSearchToDeviceError(pt.zon.remote.base.api.error.Error error) {
        super(STATE_SENDSEARCHTODEVICE_ERROR, error);
    }

}
