/*
 * Carries an untyped Object as State data under fixed id 23; readers cast the payload themselves.
 */
package pt.zon.remote.device.presenter.state;

import pt.zon.remote.base.presenter.state.base.State;

public class TextToActionSuccess extends State<Object> {
    public static final int STATE_ID_TEXTTOACTION = 23;

    public TextToActionSuccess(Object data) {
        super(STATE_ID_TEXTTOACTION, data);
    }
}
