/*
 * Models the data an ad request carries for Storyteller stories and clips: a sealed base exposes
 * the shared ItemInfo, and each subtype adds placement or collection data and an ad index. Their
 * toString overrides print ItemInfo through its own toString, so the content id stays out of the
 * string output.
 */
package com.torsano.domain.ads.entities

import androidx.annotation.Keep
import com.torsano.domain.entities.StorytellerCategory

@Keep
sealed class StorytellerAdRequestInfo(open val itemInfo: ItemInfo) {

    @Keep
    data class StoriesAdRequestInfo(
        val placement: String,
        val categories: List<String>,
        val adIndex: Int,
        override val itemInfo: ItemInfo,
    ) : StorytellerAdRequestInfo(itemInfo) {
        override fun toString(): String =
            "StoriesAdRequestInfo(placement='$placement', categories=$categories, itemInfo=$itemInfo, adIndex=$adIndex)"
    }

    /**
     * equals and hashCode still compare contentId, because data classes use every constructor
     * property.
     */
    @Keep
    data class ItemInfo(
        val categories: List<StorytellerCategory>,
        internal val contentId: String
    ) {
        // contentId is left out of the string form
        override fun toString(): String = "ItemInfo(categories=$categories)"
    }

    @Keep
    data class ClipsAdRequestInfo(
        val collection: String,
        val nextClipCategories: List<StorytellerCategory>,
        override val itemInfo: ItemInfo,
        val adIndex: Int,
    ) : StorytellerAdRequestInfo(itemInfo) {
        override fun toString(): String =
            "ClipsAdRequestInfo(collection='$collection', itemInfo=$itemInfo, nextClipCategories=$nextClipCategories, adIndex=$adIndex)"
    }
}
