package pt.zon.remote.launcher.presenter.state;

import pt.zon.remote.base.model.BootstrapModel;
import pt.zon.remote.base.presenter.state.base.State;

/**
 * The success that gets delivered by presenter layer to ui, containing the success data.
 */
public class BootstrapSuccess extends State<BootstrapModel> {
    /**
     * Id the ui matches to recognise bootstrap data. Keep it unique among state ids.
     */
    public static final int STATE_ID_BOOTSTRAP = 1;

    public BootstrapSuccess(BootstrapModel data) {
        super(STATE_ID_BOOTSTRAP, data);
    }
}
