/*
 * Singleton error types for the account API, each tied to the string code the server sends in its
 * error body. parseError turns a received code into the matching object so it can be thrown.
 * verifyAccountApiError feeds it the codes it reads from failed responses.
 */
package cl.evveria.core.exception

/**
 * Extends Exception with no message, so the code from value() is the only detail each case
 * carries.
 */
sealed class LegacyApiException : Exception() {

    /**
     * Returns the code that parseError compares against, so changing a string here changes which
     * server code maps to that case.
     */
    abstract fun value(): String

    object AccountExists : LegacyApiException() {
        override fun value() = "ACCOUNT_EXISTS"
    }

    object SocialAccountExists : LegacyApiException() {
        override fun value() = "SOCIAL_ACCOUNT_EXISTS"
    }

    object AccountNotFound : LegacyApiException() {
        override fun value() = "ACCOUNT_NOT_FOUND"
    }

    object AccountIsPro : LegacyApiException() {
        override fun value() = "ACCOUNT_IS_PRO"
    }

    object CommunicationError : LegacyApiException() {
        override fun value() = "COMMUNICATION_ERROR"
    }

    object EmailNotVerified : LegacyApiException() {
        override fun value() = "EMAIL_NOT_VERIFIED"
    }

    object Forbidden : LegacyApiException() {
        override fun value() = "FORBIDDEN"
    }

    object InvalidLanguage : LegacyApiException() {
        override fun value() = "INVALID_LANGUAGE"
    }

    object LoginFailed : LegacyApiException() {
        override fun value() = "LOGIN_FAILED"
    }

    object NotFound : LegacyApiException() {
        override fun value() = "NOT_FOUND"
    }

    object NotInBounds : LegacyApiException() {
        override fun value() = "NOT_IN_BOUNDS"
    }

    object Unauthorized : LegacyApiException() {
        override fun value() = "UNAUTHORIZED"
    }

    /**
     * Matched by the code VALIDATION_FAILED, not by a string built from its name.
     */
    object ValidationField : LegacyApiException() {
        override fun value() = "VALIDATION_FAILED"
    }

    object InternalError : LegacyApiException() {
        override fun value() = "INTERNAL_ERROR"
    }

    object PasswordRequired : LegacyApiException() {
        override fun value() = "PASSWORD_REQUIRED"
    }

    object EmailRequired : LegacyApiException() {
        override fun value() = "EMAIL_REQUIRED"
    }

    /**
     * parseError returns this for null and for any unlisted code; its own code also falls through
     * to this case.
     */
    object UnknownError : LegacyApiException() {
        override fun value() = "UNKNOWN_ERROR"
    }

    companion object {

        /**
         * Compares the code against each case's value() using case-sensitive string equality:
         * "NOT_FOUND" yields NotFound, while "not_found" or null yields UnknownError.
         */
        fun parseError(error: String?): LegacyApiException {
            return when (error) {
                AccountExists.value() -> AccountExists
                SocialAccountExists.value() -> AccountExists
                AccountNotFound.value() -> AccountNotFound
                AccountIsPro.value() -> AccountIsPro
                CommunicationError.value() -> CommunicationError
                EmailNotVerified.value() -> EmailNotVerified
                Forbidden.value() -> Forbidden
                InvalidLanguage.value() -> InvalidLanguage
                LoginFailed.value() -> LoginFailed
                NotFound.value() -> NotFound
                NotInBounds.value() -> NotInBounds
                Unauthorized.value() -> Unauthorized
                ValidationField.value() -> ValidationField
                InternalError.value() -> InternalError
                PasswordRequired.value() -> PasswordRequired
                EmailRequired.value() -> EmailRequired
                else -> UnknownError
            }
        }
    }

}
