/*
 * Sealed hierarchy naming where ad-insert content comes from: SimilarAd, Draft and Deeplink carry
 * their data, with Deeplink reusing AdDraft, while New and View carry nothing.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert

import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdDraft
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd

sealed class AdInsertSource {
  data class SimilarAd(val similarAd: PrivateAd) : AdInsertSource()
  data class Draft(val adDraft: AdDraft) : AdInsertSource()
  data class Deeplink(val adDeeplink: AdDraft) : AdInsertSource()
  object New : AdInsertSource()
  object View : AdInsertSource()
}
