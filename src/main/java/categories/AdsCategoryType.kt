package categories

/** Which category tree to load: the one for publishing an ad, or the flat list. */
enum class AdsCategoryType {
    PUBLISH,
    FLAT,
}
