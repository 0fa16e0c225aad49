package cl.evveria.user.account.data.datasource.local;

import cl.evveria.user.account.model.AccountModel;

import io.reactivex.Completable;

/**
 * Keeps the signed-in account on the device.
 */
public interface AccountLocalDatasource {

    Completable save(AccountModel accountModel);
}
