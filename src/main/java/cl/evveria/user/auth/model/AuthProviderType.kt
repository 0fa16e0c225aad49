/*
 * A closed set of three provider singletons; the empty companion lets extensions attach.
 */
package cl.evveria.user.auth.model

sealed class AuthProviderType {
    object Yapo : AuthProviderType()
    object Facebook : AuthProviderType()
    object Google : AuthProviderType()

    companion object
}
