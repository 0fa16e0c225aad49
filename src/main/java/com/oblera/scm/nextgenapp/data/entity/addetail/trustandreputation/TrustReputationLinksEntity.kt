/*
 * Wraps one TrustReputationLinkEntity, so a link's href sits two levels deep.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation

data class TrustReputationLinksEntity(val trustReputationLinkEntity: TrustReputationLinkEntity)
