package pt.zon.remote.launcher.presenter.state;

import pt.zon.remote.base.presenter.state.base.ErrorState;

/**
 * The error that gets delivered by presenter layer to ui, containing the error data.
 */
public class BootstrapError extends ErrorState {
    /**
     * Id for a bootstrap failure. It must stay distinct from every other state id.
     */
    public static final int STATE_ID_BOOTSTRAP_ERROR = 0xE00001;

    public BootstrapError(pt.zon.remote.base.api.error.Error error) {
        super(STATE_ID_BOOTSTRAP_ERROR, error);
    }
}
