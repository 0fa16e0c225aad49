/*
 * Two feature identifiers, AD_REPLY and AD_DETAIL, declared in this ordinal order.
 */
package com.oblera.scm.nextgenapp.domain.model;

public enum Features {
    AD_REPLY,
    AD_DETAIL
}
