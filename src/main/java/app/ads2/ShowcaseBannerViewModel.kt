/*
 * Derives the showcase banner ad unit id and a combined loading flag from state that the UI sets
 * through three setters. Any change to the cache version code, the ad slot or the show-banner flag
 * recomputes bannerAdUnitIdState, which is collected eagerly in viewModelScope.
 */
package app.ads2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import factory.UseCaseFactory as ApplicationCacheDelegate
import com.renvarix.encuentra24.presentation.utils.BooleanStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import usecases.AdUnitIdsUseCase

class ShowcaseBannerViewModel(getShowcaseBannerAdUnitIdUseCase: AdUnitIdsUseCase, applicationCacheDelegate: ApplicationCacheDelegate) :
    ViewModel() {

    //region Private variables
    private val showBannerState = MutableStateFlow(false)
    private val adSlotState = MutableStateFlow<String?>(null)

    private val requestState = BooleanStateFlow()
    /**
     * This flag is OR-ed with requestState, so setLoading(true) keeps loadingLiveData true even
     * while no request runs.
     */
    private val _loadingLiveData = MutableStateFlow(false)

    //endregion

    val loadingLiveData: StateFlow<Boolean> = combine(
        requestState,
        _loadingLiveData,
        Boolean::or
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    /**
     * combine emits only after every source has emitted once, and the two local flows start with
     * values, so the first fetch waits on the cache delegate. When showBanner is false, the use
     * case runs and a thrown error gives null. When it is true, the result is null without a
     * request. For example, setShowBanner(false) refetches with the current slot.
     */
    val bannerAdUnitIdState: StateFlow<String?> = combine(
        applicationCacheDelegate.observe(), adSlotState, showBannerState
    ) { versionCode: Long, adSlot: String?, showBanner: Boolean ->
        if (showBanner.not()) {
            requestState.withLoading {
                runCatching {
                    getShowcaseBannerAdUnitIdUseCase.fetchAdUnitIds(versionCode, adSlot)
                }.getOrNull()
            }
        } else {
            null
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    fun setShowBanner(showBanner: Boolean) {
        showBannerState.value = showBanner
    }

    fun setLoading(loading: Boolean) {
        _loadingLiveData.value = loading
    }

    fun setAdSlot(adSlot: String?) {
        adSlotState.value = adSlot
    }
}
