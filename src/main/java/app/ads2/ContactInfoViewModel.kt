/*
 * Supplies a contact screen with safe-shopping links, contact-info HTML and a user banner. Each
 * one is a StateFlow built from a cold flow with stateIn on viewModelScope. Every state starts
 * Lazily, so its upstream runs on first subscription and then stays active for the ViewModel's
 * lifetime. Use-case failures are swallowed and become empty values. Link selections are pushed
 * through a shared flow that getEvents exposes.
 */
package app.ads2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import factory.UseCaseFactory as ApplicationCacheDelegate
import app.links.SafeShoppingLink
import usecases.ContentBoxesUseCase
import usecases.SafeShoppingLinksUseCase

class ContactInfoViewModel(
    getContactInfoHTMLDataUseCase: ContentBoxesUseCase,
    getSafeShoppingLinksUseCase: SafeShoppingLinksUseCase,
    applicationCacheDelegate: ApplicationCacheDelegate
) : ViewModel() {

    /**
     * Without replay, a link emitted while nobody collects is discarded. The one extra slot lets a
     * single pending link wait for a slow collector.
     */
    private val events: MutableSharedFlow<SafeShoppingLink> = MutableSharedFlow(extraBufferCapacity = 1)

    private val safeShoppingLinks: StateFlow<List<SafeShoppingLink>> = run {
        val f = flow<List<SafeShoppingLink>> {
            // Fetched only once; an exception yields an empty list, the same as the initial value.
            val safeShoppingLinks = runCatching {
                getSafeShoppingLinksUseCase.fetchSafeShoppingLinks()
            }.getOrElse {
                emptyList()
            }

            emit(safeShoppingLinks)
        }
        f.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    }

    private val contactInfoHtml: StateFlow<String> = run {
        val idFlow = applicationCacheDelegate.idState()
        val f = flow<String>{
            // Each id emitted by idState triggers a new fetch; a null result or a failure becomes
            // an empty string.
            idFlow.collect { id ->
                emit(runCatching {
                    getContactInfoHTMLDataUseCase.fetchContentBoxes(id).orEmpty()
                }.getOrElse { "" })
            }
        }
        f.stateIn(viewModelScope, SharingStarted.Lazily, "")
    }

    private val banner: StateFlow<String?> = run {
        val userFlow = applicationCacheDelegate.userFlow()
        val f = flow<String?> {
            userFlow.collect { user->
                emit(user?.banner)
            }
        }
        f.stateIn(viewModelScope, SharingStarted.Lazily, null)
    }

    fun getBanner(): StateFlow<String?> {
        return banner
    }

    fun getContactInfoHtml(): StateFlow<String> {
        return contactInfoHtml
    }

    fun getSafeShoppingLinks(): StateFlow<List<SafeShoppingLink>> {
        return safeShoppingLinks
    }

    fun getEvents(): Flow<SafeShoppingLink> {
        return events
    }

    fun onLinkSelected(link: SafeShoppingLink) {
        // Returns false and drops the link if a subscriber has not yet taken the previously
        // buffered one.
        events.tryEmit(link)
    }
}
