/*
 * Base type for list entries; shown subclasses all use layoutMode 0.
 */
package com.oblera.scm.nextgenapp.adapters.testing.model

abstract class AdItemBase(val layoutMode: Int = 0)
