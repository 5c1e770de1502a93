/*
 * Wraps an Error in an ErrorState under the account-error id, which differs from GeneralError's id
 * so observers can branch on it.
 */
package pt.zon.remote.base.presenter.state.common;

import pt.zon.remote.base.api.error.Error;
import pt.zon.remote.base.presenter.state.base.ErrorState;

public class AccountError extends ErrorState {

    public static final int STATE_ID_ACCOUNT_ERROR = 0xE00003;

    public AccountError(Error error) {
        super(STATE_ID_ACCOUNT_ERROR, error);
    }
}
