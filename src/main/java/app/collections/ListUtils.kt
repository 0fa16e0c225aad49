/*
 * Provides a static extension that reverses any mutable list in place.
 */
package app.collections

import java.util.Collections

abstract class ListUtils : ListBase() {

    companion object {
        @JvmStatic
        fun <T> MutableList<T>.reverse() {
            Collections.reverse(this)
        }
    }

}
