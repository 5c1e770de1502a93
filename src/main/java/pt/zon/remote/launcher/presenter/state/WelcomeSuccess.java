package pt.zon.remote.launcher.presenter.state;

import java.util.List;

import pt.zon.remote.base.model.WelcomeModel;
import pt.zon.remote.base.presenter.state.base.State;

/**
 * The success that gets delivered by presenter layer to ui, containing the success data.
 */
public class WelcomeSuccess extends State<List<WelcomeModel>> {
    /**
     * Id the ui matches to recognise welcome list data. Keep it unique among state ids.
     */
    public static final int STATE_ID_WELCOME = 2;

    public WelcomeSuccess(List<WelcomeModel> data) {
        super(STATE_ID_WELCOME, data);
    }
}
