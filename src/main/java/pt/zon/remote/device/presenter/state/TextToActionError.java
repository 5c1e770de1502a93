/*
 * Wraps an API error in an ErrorState carrying STATE_TEXTTOACTION_ERROR for handlers that dispatch
 * on the state id.
 */
package pt.zon.remote.device.presenter.state;

import pt.zon.remote.base.presenter.state.base.ErrorState;

public class TextToActionError extends ErrorState {
    public static final int STATE_TEXTTOACTION_ERROR = 0xE00018;

    public TextToActionError(pt.zon.remote.base.api.error.Error error) {
        super(STATE_TEXTTOACTION_ERROR, error);
    }

}
