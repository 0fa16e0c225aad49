/*
 * Wraps an ad-reply outcome as a success or an error, each carrying any payload.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.model

sealed class AdReplyStateData {
    class Success<out T>(val data: T) : AdReplyStateData()
    class Error<out T>(val data: T) : AdReplyStateData()
}
