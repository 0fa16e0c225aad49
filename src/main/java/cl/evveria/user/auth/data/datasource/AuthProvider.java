/*
 * Source of a Session, obtained either by authorizing or by registering.
 */
package cl.evveria.user.auth.data.datasource;

import cl.evveria.user.session.model.Session;

import io.reactivex.Single;

public interface AuthProvider {

    Single<Session> authorize();

    Single<Session> register();
}
