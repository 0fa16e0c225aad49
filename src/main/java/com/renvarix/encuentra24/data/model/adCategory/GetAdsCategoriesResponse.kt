/*
 * Acts as a mutable map with any keys and values that starts out empty.
 */
package com.renvarix.encuentra24.data.model.adCategory

class GetAdsCategoriesResponse : MutableMap<Any, Any> by (mutableMapOf<Any, Any>())
