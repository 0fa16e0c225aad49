/*
 * Turns a list of post-insert modules into a PostInsertConfiguration. The JvmName annotation fixes
 * the class name Java callers see.
 */
@file:JvmName("PostInsertModuleKt")

package com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.functions

import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.functions.PostInsertModule.CarsBanner
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.functions.PostInsertModule.PaymentFailure
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.functions.PostInsertModule.ProUser

fun buildPostInsertConfig(modules: List<PostInsertModule>): PostInsertConfiguration {

    val configuration = PostInsertConfiguration()

    with(configuration) {
        // Each module only sets its own flag to true, so order and duplicates don't matter and an
        // empty list leaves every flag false. For example, [CarsBanner, ProUser] gives proUser and
        // carsBanner true and paymentFailure false.
        modules.forEach { module ->
            when (module) {
                is ProUser -> proUser = true
                is CarsBanner -> carsBanner = true
                is PaymentFailure -> paymentFailure = true
            }
        }
    }

    return configuration
}
