/*
 * Keeps the liked and disliked post ids as two string sets in a private SharedPreferences file.
 * Each update reads the stored set, copies it into a mutable set, changes the copy and writes the
 * whole set back under the same key. The two sets are separate, so adding a like leaves any
 * dislike for that post in place.
 */
package com.bradara.features.eidos.api.source

import android.content.Context
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LikeDislikeLocalDataSource @Inject constructor(@ApplicationContext context: Context) {

    /**
     * Marked internal rather than private, so code elsewhere in the module can read these
     * preferences directly.
     */
    internal val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun removeLike(postId: String) {
        (preferences.getStringSet(KEY_LIKED, emptySet()) ?: emptySet()).toMutableSet().apply {
            // Removing an id that is not stored leaves the set unchanged, but it is still written
            // back.
            remove(postId)
            // The core-ktx edit block applies without commit by default, so the write finishes in
            // the background.
            preferences.edit { putStringSet(KEY_LIKED, this@apply) }
        }
    }

    fun addLike(postId: String) {
        (preferences.getStringSet(KEY_LIKED, emptySet()) ?: emptySet()).toMutableSet().apply {
            add(postId)
            // Adding an id that is already liked leaves the set unchanged, since it is a set.
            preferences.edit { putStringSet(KEY_LIKED, this@apply) }
        }
    }

    fun addDislike(postId: String) {
        (preferences.getStringSet(KEY_DISLIKED, emptySet()) ?: emptySet()).toMutableSet().apply {
            add(postId)
            preferences.edit { putStringSet(KEY_DISLIKED, this@apply) }
        }
    }

    fun removeDislike(postId: String) {
        (preferences.getStringSet(KEY_DISLIKED, emptySet()) ?: emptySet()).toMutableSet().apply {
            remove(postId)
            preferences.edit { putStringSet(KEY_DISLIKED, this@apply) }
        }
    }

    companion object {
        private const val PREF_NAME = "LikeDislikePrefs"
        private const val KEY_LIKED = "LIKED_POST_IDS"
        private const val KEY_DISLIKED = "DISLIKED_POST_IDS"
    }
}
