package com.torsano.domain.repositories

import com.torsano.device.userattibutes.FollowedCategoriesStore
import com.torsano.device.userattibutes.UserAttributeStore

/**
 * The user attributes kept on the device: custom attributes (the locale among them) in
 * [UserAttributeStore], followed categories in [FollowedCategoriesStore]; follows of one category
 * type are also kept under one attribute of that type.
 */
internal class UserAttributesRepositoryImpl(
    private val userAttributeStore: UserAttributeStore,
    private val followedCategoriesStore: FollowedCategoriesStore,
) : ClipRepositoryFacade {

    override fun getCustomAttributes(): Map<String, String> = userAttributeStore.getAttributes()

    override fun getFollowedCategories(): Set<String> = followedCategoriesStore.getFollowedCategories()

    override fun setCustomAttribute(key: String, value: String?) {
        userAttributeStore.putAttribute(key, value)
    }

    override fun removeCustomAttribute(key: String) {
        userAttributeStore.putAttribute(key, null)
    }

    override fun setLocale(locale: String?) {
        userAttributeStore.putAttribute(LOCALE_KEY, locale)
    }

    override suspend fun addFollowedCategories(categories: List<String>) {
        categories.forEach(followedCategoriesStore::addFollowedCategory)
    }

    override suspend fun removeFollowedCategories(categories: List<String>) {
        categories.forEach(followedCategoriesStore::removeFollowedCategory)
    }

    override fun addAttribute(key: String, value: String) {
        userAttributeStore.addAttributeValue(key, value)
    }

    override fun removeAttribute(key: String, value: String) {
        userAttributeStore.removeAttributeValue(key, value)
    }

    companion object {
        private const val LOCALE_KEY = "locale"

        /** The attribute that holds the followed category ids of this type, comma-separated. */
        fun categoryAttributeKey(categoryType: String): String = categoryType
    }
}
