/*
 * Declares the remote register and authorize calls, each taking BasicAuth credentials and emitting
 * the server's AccountApiModel.
 */
package cl.evveria.user.account.data.datasource.remote;

import cl.evveria.core.network.auth.BasicAuth;
import cl.evveria.user.account.data.datasource.remote.model.AccountApiModel;

import io.reactivex.Single;

public interface AuthRemoteDatasource {

    Single<AccountApiModel> register(BasicAuth basicAuth, String role);

    Single<AccountApiModel> authorize(BasicAuth basicAuth);
}
