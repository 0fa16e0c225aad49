/*
 * Passes the factory's one PostAdReply to every AdReplyViewModel it creates.
 */
package com.oblera.scm.nextgenapp.presentation.adreply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.oblera.scm.nextgenapp.domain.usecase.adreply.PostAdReply
import com.oblera.scm.nextgenapp.presentation.adreply.model.AdReplyViewModel

/** Builds the AdReplyViewModel with the reply use case. */
class AdReplyViewModelFactory(private val postAdReply: PostAdReply) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored; asking for any other type fails where the result is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AdReplyViewModel(postAdReply) as T
}
