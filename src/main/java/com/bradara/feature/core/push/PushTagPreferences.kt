/*
 * Supplies the Pushwoosh tag bundle to send and answers per-tag queries.
 */
package com.bradara.feature.core.push

import com.pushwoosh.tags.TagsBundle

interface PushTagPreferences {

    suspend fun loadTagsBundle(): TagsBundle

    fun isTagSet(tag: String): Boolean

    fun hasTag(tag: String): Boolean
}
