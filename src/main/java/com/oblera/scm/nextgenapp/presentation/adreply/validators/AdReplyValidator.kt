/*
 * Checks each ad-reply form field in its own method and returns one ValidationState. Each check
 * starts at OK and runs its tests in order, and a later failing test overwrites an earlier one.
 * EMPTY therefore beats LONG, SHORT and INVALID. The regexes and length limits are shared through
 * the companion object.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.validators

class AdReplyValidator {

    fun validateName(field: String): ValidationState {
        val name = field.trim()
        var status: ValidationState = ValidationState.OK

        // The whole trimmed name must match. For example, "A" passes the regex but is shorter than
        // 2, so the result is SHORT.
        if (!nameRegex.matches(name)) status = ValidationState.INVALID
        if (name.length < NAME_MIN_LENGTH) status = ValidationState.SHORT
        if (name.length > NAME_MAX_LENGTH) status = ValidationState.LONG
        // This test runs last, so an empty or blank name gives EMPTY rather than SHORT or INVALID.
        if (name.isEmpty()) status = ValidationState.EMPTY

        return status
    }

    fun validateEmail(field: String): ValidationState {
        var status: ValidationState = ValidationState.OK
        // The email is not trimmed, so surrounding spaces make it fail the match and give INVALID.
        if (!emailRegex.matches(field)) status = ValidationState.INVALID
        if (field.isEmpty()) status = ValidationState.EMPTY
        return status
    }

    fun validatePhone(field: String): ValidationState {
        val phone = field.trim()
        var status: ValidationState = ValidationState.OK
        // An empty phone counts as OK. Emptiness is tested on the untrimmed field, so "   " trims
        // to "" and fails the regex with INVALID.
        if (field.isNotEmpty() && !phoneRegex.matches(phone)) status = ValidationState.INVALID
        return status
    }

    fun validateBody(field: String): ValidationState {
        val message = field.trim()
        var status: ValidationState = ValidationState.OK
        // For example, "hi" has length 2, which is under 3, so the result is SHORT; 2001
        // characters give LONG.
        if (message.length < MESSAGE_MIN_LENGTH) status = ValidationState.SHORT
        if (message.length > MESSAGE_MAX_LENGTH) status = ValidationState.LONG
        if (message.isEmpty()) status = ValidationState.EMPTY

        return status
    }

    companion object {

        sealed class ValidationState {
            object OK : ValidationState()
            object EMPTY : ValidationState()
            object SHORT : ValidationState()
            object LONG : ValidationState()
            object INVALID : ValidationState()
        }

        // let's go with Unicode general categories
        // \p{L} or \p{Letter}: any kind of letter from any language.
        val nameRegex = Regex("^[\\p{L} .'[0-9]-]+")

        /**
         * matches() requires the whole input to fit: a local part, an @, a domain, and a
         * letters-only final label.
         */
        val emailRegex = Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]+")

        const val NAME_MIN_LENGTH = 2
        const val NAME_MAX_LENGTH = 50
        const val MESSAGE_MIN_LENGTH = 3
        const val MESSAGE_MAX_LENGTH = 2000
        /**
         * A phone must have 6 to 12 characters, each a space, digit, plus or hyphen.
         */
        val phoneRegex = Regex("[ 0-9+-]{6,12}")
    }
}
