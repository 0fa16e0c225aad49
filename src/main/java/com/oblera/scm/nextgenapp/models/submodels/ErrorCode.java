package com.oblera.scm.nextgenapp.models.submodels;

/**
 * Error codes the client can tell apart. Reordering constants changes ordinal(), and renaming them
 * changes name(). Anything that stores or matches either must change with them. UNKNOWN_ERROR
 * covers unidentified causes.
 */
public enum ErrorCode {
    /**
     * Someone tried to register with an e-mail address that's already stored in the system.
     */
    ACCOUNT_EXISTS,

    /**
     * A social network account cannot be linked to an existing account.
     */
    SOCIAL_ACCOUNT_EXISTS,

    /**
     * The account could not be found.
     */
    ACCOUNT_NOT_FOUND,

    /**
     * Only normal accounts are allowed for the requested operation.
     */
    ACCOUNT_IS_PRO,

    /**
     * An unexpected exception aborted a connection to another service.
     */
    COMMUNICATION_ERROR,

    /**
     * A user tries to log in to an account that is not yet activated.
     */
    EMAIL_NOT_VERIFIED,

    /**
     * Access to the requested resource is forbidden.
     */
    FORBIDDEN,

    /**
     * The chosen language is not supported.
     */
    INVALID_LANGUAGE,

    /**
     * A user tries to log in, but invalid credentials are provided.
     */
    LOGIN_FAILED,

    /**
     * The requested resource could not be found.
     */
    NOT_FOUND,

    /**
     * The client tries to access a resource which is not inside the bounds
     * that the model has.
     */
    NOT_IN_BOUNDS,

    /**
     * A user tries to access a resource without sufficient privileges.
     */
    UNAUTHORIZED,

    /**
     * The request failed validation.
     */
    VALIDATION_FAILED,

    /**
     * Internal error on the server side which caused the request to terminate abnormally.
     */
    INTERNAL_ERROR,

    /**
     * A password is not provided or is null.
     */
    PASSWORD_REQUIRED,

    /**
     * An email is not provided or is null.
     */
    EMAIL_REQUIRED,

    /**
     * The cause of the error couldn't be identified.
     */
    UNKNOWN_ERROR
}
