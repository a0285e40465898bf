/*
 * Exposes a user's custom attributes, locale and followed categories by delegating to the
 * repository. Attribute and locale writes go through at once on the caller's thread.
 * Followed-category changes are launched on the injected scope and return before they take effect.
 * A shared mutex makes them run one at a time.
 */
package com.torsano.domain.usecases.attributes

import com.torsano.domain.repositories.ClipRepositoryFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class UserAttributesUseCase(
    val repository: ClipRepositoryFacade, private val coroutineScope: CoroutineScope
) : StorytellerUserAttributes {

    /**
     * Locked by all four followed-category mutators so their repository updates never overlap;
     * reads do not take it.
     */
    private val mutex = Mutex()

    override fun getCustomAttributes(): Map<String, String> {
        return repository.getCustomAttributes()
    }

    override fun getFollowedCategories(): Set<String> {
        return repository.getFollowedCategories()
    }

    /**
     * Keys are dropped; each value is lowercased and split on commas without trimming, then
     * de-duplicated, so values "A,b" and "a, c" give {"a", "b", " c"}.
     */
    override fun getFormattedCustomAttributesForEvents(): Set<String> {
        val strings = repository.getCustomAttributes().values
        return strings
            .map { it.lowercase() }
            .flatMap { it.split(",") }
            .toSet()
    }


    override fun setCustomAttribute(key: String, value: String?) {
        repository.setCustomAttribute(key, value)
    }

    override fun removeCustomAttribute(key: String) {
        repository.removeCustomAttribute(key)
    }

    override fun setLocale(locale: String?) {
        repository.setLocale(locale)
    }

    override fun addFollowedCategory(category: String) {
        coroutineScope.launch {
            mutex.withLock {
                repository.addFollowedCategories(listOf(category))
            }
        }
    }

    override fun addFollowedCategories(categories: List<String>) {
        coroutineScope.launch {
            mutex.withLock {
                repository.addFollowedCategories(categories)
            }
        }
    }

    override fun removeFollowedCategory(category: String) {
        coroutineScope.launch {
            mutex.withLock {
                repository.removeFollowedCategories(listOf(category))
            }
        }
    }

    override fun removeFollowedCategories(categories: List<String>) {
        coroutineScope.launch {
            mutex.withLock {
                repository.removeFollowedCategories(categories)
            }
        }
    }

    /**
     * Reads without the mutex, so a category added just before may not show yet.
     */
    override fun isCategoryFollowed(categoryId: String): Boolean {
        return getFollowedCategories().contains(categoryId)
    }

}
