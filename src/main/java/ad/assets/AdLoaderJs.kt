/*
 * Pairs the ad loader script text with the name of the version directory it was read from.
 */
package ad.assets

internal data class AdLoaderJs(val js: String, val assetVersion: String)
