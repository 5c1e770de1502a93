/*
 * Carries a Completable as State data under fixed id 20; handlers matching that id can cast back
 * to read it.
 */
package pt.zon.remote.device.presenter.state;

import io.reactivex.Completable;

import pt.zon.remote.base.presenter.state.base.State;

public class CheckDeviceStateSuccess extends State<Completable> {
    public static final int STATE_ID_CHECKDEVICESTATE = 20;

    public CheckDeviceStateSuccess(Completable data) {
        super(STATE_ID_CHECKDEVICESTATE, data);
    }
}
