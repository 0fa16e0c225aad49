/*
 * Domain-side contract for starting password recovery from an email address.
 */
package cl.evveria.user.account.domain;

import io.reactivex.Completable;

public interface AccountRepository {

    Completable recoverPassword(String email);
}
