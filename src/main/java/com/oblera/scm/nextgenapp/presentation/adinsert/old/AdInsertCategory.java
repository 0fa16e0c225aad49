/*
 * Lists the ad insertion categories; only the fee jobs category exists.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.old;

public enum AdInsertCategory {
    AD_INSERT_FEE_JOBS;
}
