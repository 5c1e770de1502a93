/*
 * An ErrorState that carries an API Error under the fixed general-error id, so observers can tell
 * it apart by its id.
 */
package pt.zon.remote.base.presenter.state;

import pt.zon.remote.base.api.error.Error;
import pt.zon.remote.base.presenter.state.base.ErrorState;

public class GeneralError extends ErrorState{
    public static final int STATE_ID_GENERAL_ERROR = 0xE00099;

    public GeneralError(Error error) {
        super(STATE_ID_GENERAL_ERROR, error);
    }
}
