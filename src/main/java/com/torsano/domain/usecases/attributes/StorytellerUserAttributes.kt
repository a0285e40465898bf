package com.torsano.domain.usecases.attributes

/**
 * The user's custom attributes and followed categories, as the integrating app sets them through
 * Storyteller.user.
 */
interface StorytellerUserAttributes {
    fun getCustomAttributes(): Map<String, String>

    fun getFollowedCategories(): Set<String>

    /** The attribute values, lower-cased and split at commas, as analytics events carry them. */
    fun getFormattedCustomAttributesForEvents(): Set<String>

    fun setCustomAttribute(key: String, value: String?)

    fun removeCustomAttribute(key: String)

    fun setLocale(locale: String?)

    fun addFollowedCategory(category: String)

    fun addFollowedCategories(categories: List<String>)

    fun removeFollowedCategory(category: String)

    fun removeFollowedCategories(categories: List<String>)

    fun isCategoryFollowed(categoryId: String): Boolean
}
