/*
 * Enumerates four ad states: published, pending review, inactive and unpaid.
 */
package com.oblera.scm.nextgenapp.presentation.myads.model;

public enum MyAdStatus{
    PUBLISHED,
    PENDING_REVIEW,
    INACTIVE,
    UNPAID
}
