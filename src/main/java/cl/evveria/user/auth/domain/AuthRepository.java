/*
 * Contract for signing in or registering, either with supplied parameters or through Facebook.
 * Each operation emits one Session or an error.
 */
package cl.evveria.user.auth.domain;

import cl.evveria.user.auth.model.AuthParameters;
import cl.evveria.user.session.model.Session;

import io.reactivex.Single;

public interface AuthRepository {

    Single<Session> authorize(AuthParameters authParameters);

    Single<Session> authorizeFacebook();

    Single<Session> register(AuthParameters authParameters);

    Single<Session> registerFacebook();
}
