/*
 * Exception whose message names the offender's simple class name, rebuilt each time message is
 * read.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.exceptions

class ModuleConflictException(private val offender: Any) : Exception() {

    override val message get() = "The module ${offender.javaClass.simpleName} conflicts with another module."
}
