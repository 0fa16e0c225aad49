/*
 * Holds one href string for a single reputation link.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation

data class TrustReputationLinkEntity(val href: String)
