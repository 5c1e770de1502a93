/*
 * A State carrying an AccountModel under id 3, which observers can tell apart from LoadingState's
 * id 0 and from the error ids.
 */
package pt.zon.remote.base.presenter.state.common;

import pt.zon.remote.base.model.AccountModel;
import pt.zon.remote.base.presenter.state.base.State;

public class AccountSuccess extends State<AccountModel> {

    public static final int STATE_ID_ACCOUNT = 3;

    public AccountSuccess(AccountModel accountModel) {
        super(STATE_ID_ACCOUNT, accountModel);
    }


}
