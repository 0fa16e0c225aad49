/*
 * Declares the remote password-recovery call, which completes or fails without any result value.
 */
package cl.evveria.user.account.data.datasource.remote;

import io.reactivex.Completable;

public interface AccountRemoteDatasource {

    Completable recoverPassword(String email);
}
