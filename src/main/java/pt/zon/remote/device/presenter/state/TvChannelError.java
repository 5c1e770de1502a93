/*
 * Wraps an API error in an ErrorState carrying STATE_TVCHANNEL_ERROR; ChannelListFragment reacts
 * to it only by hiding its loading view.
 */
package pt.zon.remote.device.presenter.state;

import pt.zon.remote.base.presenter.state.base.ErrorState;

public class TvChannelError extends ErrorState {
    public static final int STATE_TVCHANNEL_ERROR = 0xE00017;

    public TvChannelError(pt.zon.remote.base.api.error.Error error) {
        super(STATE_TVCHANNEL_ERROR, error);
    }

}
