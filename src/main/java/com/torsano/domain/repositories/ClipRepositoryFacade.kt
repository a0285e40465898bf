package com.torsano.domain.repositories

/**
 * The user's custom attributes and followed categories, kept on the device, that story and clip
 * requests send along.
 */
interface ClipRepositoryFacade {
    fun getCustomAttributes(): Map<String, String>

    fun getFollowedCategories(): Set<String>

    /** A null value removes the attribute. */
    fun setCustomAttribute(key: String, value: String?)

    fun removeCustomAttribute(key: String)

    fun setLocale(locale: String?)

    suspend fun addFollowedCategories(categories: List<String>)

    suspend fun removeFollowedCategories(categories: List<String>)

    /** Adds value to the comma-separated values of the attribute key. */
    fun addAttribute(key: String, value: String)

    /** Removes value from the comma-separated values of the attribute key. */
    fun removeAttribute(key: String, value: String)
}
