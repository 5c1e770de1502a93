package pt.zon.remote.launcher.presenter.state;

import pt.zon.remote.base.presenter.state.base.ErrorState;

/**
 * The error that gets delivered by presenter layer to ui, containing the error data.
 */
public class WelcomeError extends ErrorState {
    /**
     * Id for a welcome list failure. It must stay distinct from every other state id.
     */
    public static final int STATE_ID_WELCOME_ERROR = 0xE00002;

    public WelcomeError(pt.zon.remote.base.api.error.Error error) {
        super(STATE_ID_WELCOME_ERROR, error);
    }
}
