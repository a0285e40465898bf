/*
 * Stores user attributes as strings in the same preferences file as FollowedCategoriesStore, with
 * multi-valued attributes kept as comma-joined lists. Adding or removing a value splits the stored
 * string, changes the set and writes it back through putAttribute.
 */
package com.torsano.device.userattibutes

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class UserAttributeStore(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(
        PREFS_NAME, Context.MODE_PRIVATE
    )

    companion object {
        private const val PREFS_NAME = "StorytellerUserAttributesPrefs"
        private const val KEY_USER_FOLLOWED_CATEGORIES = "userFollowedCategories"
    }

    fun addAttributeValue(attributeKey: String, categoryId: String) {
        val allAttributes = getAttributes()
        val existingValues = allAttributes[attributeKey] ?: ""
        val valueSet = if (existingValues.isEmpty()) {
            mutableSetOf()
        } else {
            // For stored "a, b" and categoryId "c" this gives {a, b} and then "a,b,c"; adding "a"
            // again leaves "a,b", since the set keeps insertion order and drops duplicates.
            existingValues.split(",").map { it.trim() }.toMutableSet()
        }
        valueSet.add(categoryId)
        val newValue = valueSet.toList().joinToString(",")
        putAttribute(attributeKey, newValue)
    }

    fun removeAttributeValue(attributeKey: String, categoryId: String) {
        val allAttributes = getAttributes()
        val existingValues = allAttributes[attributeKey] ?: return

        if (existingValues.isEmpty()) {
            return
        }

        val valueSet = existingValues.split(",").map { it.trim() }.toMutableSet()
        valueSet.remove(categoryId)

        // Removing the last value deletes the key rather than storing an empty string.
        if (valueSet.isEmpty()) {
            prefs.edit {
                remove(attributeKey)
            }
        } else {
            val newValue = valueSet.toList().joinToString(",")
            putAttribute(attributeKey, newValue)
        }
    }

    fun putAttribute(key: String, value: String?) {
        prefs.edit {
            if (value == null) {
                remove(key)
            } else {
                putString(key, value)
            }
        }
    }

    fun getAttributes(): Map<String, String> {
        // The followed-categories set shares this file, so its key is left out; any other
        // non-string value is returned through toString.
        val stringAndSetPrefs = prefs.all.filterKeys { it != KEY_USER_FOLLOWED_CATEGORIES }
        return stringAndSetPrefs
            .filterValues { it != null }
            .mapValues { it.value.toString() }
    }
}
