/*
 * A list entry that carries only a banner's numeric id.
 */
package com.oblera.scm.nextgenapp.adapters.testing.model

data class AdBanner(
    val id: Long
): AdItemBase()
