/*
 * Use case contract that starts an account request for a given account id.
 */
package pt.zon.remote.base.usecases.common.account;

import pt.zon.remote.base.usecases.UseCase;

public interface RequestAccountUseCase extends UseCase {

    void execute(String accountId);

}
