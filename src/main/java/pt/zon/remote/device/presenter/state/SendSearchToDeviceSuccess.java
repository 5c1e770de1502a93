/*
 * Carries an untyped Object payload as State data under fixed id 25, so readers must cast it
 * themselves.
 */
package pt.zon.remote.device.presenter.state;

import pt.zon.remote.base.presenter.state.base.State;

public class SendSearchToDeviceSuccess extends State<Object> {
    public static final int STATE_ID_SENDSEARCHTODEVICE = 25;

    public SendSearchToDeviceSuccess(Object data) {
        super(STATE_ID_SENDSEARCHTODEVICE, data);
    }
}
