/*
 * Closed set of singleton modules, one for each PostInsertConfiguration flag.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.functions

sealed class PostInsertModule {

    object ProUser : PostInsertModule()

    object CarsBanner : PostInsertModule()

    object PaymentFailure : PostInsertModule()
}
