/*
 * Models the match-at-glance content as a list of cards. Each card variant carries its own payload
 * besides the shared, optional title and image URL. The data-class variants compare by all of
 * their fields, StoriesCard compares by collection alone, and MomentsCard compares by identity.
 */
package com.bradara.feature.eidos.ui.components.selritia.matchatglance

data class MatchAtGlanceComponentData(
    val data: List<CardData>
) {
    sealed class CardData(
        open val title: String?,
        open val imageUrl: String?
    )

    /**
     * A summary card always has a non-null title and never has an image, because null is passed up
     * as imageUrl.
     */
    data class SummaryCard(
        override val title: String,
        val text: String
    ) : CardData(title, null)

    data class LinkCard(
        val url: String,
        override val title: String?,
        override val imageUrl: String?
    ) : CardData(title, imageUrl)

    data class ArticleCard(
        val articleId: String,
        override val title: String?,
        override val imageUrl: String?
    ) : CardData(title, imageUrl)

    data class VideoCard(
        val videoId: String,
        override val title: String?,
        override val imageUrl: String?,
        val videoSubType: String?
    ) : CardData(title, imageUrl)

    /**
     * The title and the image are always null for this card.
     */
    class StoriesCard(
        val index: Int,
        val collection: String
    ) : CardData(null, null) {
        // Equality is based on the collection only.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is StoriesCard) {
                return false
            }
            return collection == other.collection
        }

        /**
         * Hashes only collection, so equal cards, such as index 0 and index 3 with the same
         * collection, produce the same hash, as the equals contract requires.
         */
        override fun hashCode(): Int = collection.hashCode()
    }

    class MomentsCard protected constructor() : CardData(null, null)
}
