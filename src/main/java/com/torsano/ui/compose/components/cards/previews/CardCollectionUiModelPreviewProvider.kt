/*
 * Assembles six CardCollectionUiModel samples from the card samples in CardModelPreviewProvider
 * and offers them as Compose preview parameters. The samples range from an empty card list to one-
 * and two-card collections, including one built on the long-text resize card, one on the video
 * card and one on the client card. Category fields vary too: null in the empty collection, empty
 * lists in the video collection, and matching id and name pairs elsewhere. Every collection uses
 * STATIC ordering.
 */
package com.torsano.ui.compose.components.cards.previews

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.torsano.domain.entities.card.CardOrdering
import com.torsano.ui.compose.components.cards.CardCollectionUiModel

import kotlin.sequences.Sequence

class CardCollectionUiModelPreviewProvider : PreviewParameterProvider<CardCollectionUiModel> {
    /**
     * Kept in the companion, so it is built once and shared by every provider instance, while
     * values below is built again for each instance. Being private, it is reachable only from this
     * class.
     */
    companion object {
        /**
         * categoryIds and categories line up by position: entertainment pairs with Entertainment
         * and music with Music, the same pairing the other populated samples use.
         */
        private val clientCardCollection =
            CardCollectionUiModel(
                id = "client-card-collection",
                displayName = "Client Cards Collection",
                cards =
                    kotlinx.collections.immutable.persistentListOf(
                        CardModelPreviewProvider.clientCard,
                    ),
                order = CardOrdering.STATIC,
                categoryIds = kotlinx.collections.immutable.persistentListOf("entertainment", "music"),
                categories =
                    kotlinx.collections.immutable.persistentListOf(
                        com.torsano.domain.entities.StorytellerCategory("Entertainment"),
                        com.torsano.domain.entities.StorytellerCategory("Music"),
                    ),
            )
    }

    /**
     * Stored rather than computed, so the six models are built once when the provider is
     * constructed and every read returns the same Sequence. The order is the preview order: empty,
     * single, multiple, resize text, video, then the client collection. The empty collection is
     * the only one with null categoryIds and categories, while the video collection passes empty
     * lists, so previews cover both the absent case and the present-but-empty case. The cards
     * inside are the shared companion samples from CardModelPreviewProvider, not copies.
     */
    override val values: Sequence<CardCollectionUiModel> =
        sequenceOf(
            CardCollectionUiModel(
                id = "empty-collection",
                displayName = "Empty Collection",
                cards = kotlinx.collections.immutable.persistentListOf(),
                order = CardOrdering.STATIC,
                categoryIds = null,
                categories = null,
            ),
            CardCollectionUiModel(
                id = "single-card-collection",
                displayName = "Single Card Collection",
                cards = kotlinx.collections.immutable.persistentListOf(CardModelPreviewProvider.featuredCard),
                order = CardOrdering.STATIC,
                categoryIds = kotlinx.collections.immutable.persistentListOf("sports", "news"),
                categories =
                    kotlinx.collections.immutable.persistentListOf(
                        com.torsano.domain.entities.StorytellerCategory("Sports"),
                        com.torsano.domain.entities.StorytellerCategory("News"),
                    ),
            ),
            CardCollectionUiModel(
                id = "multi-card-collection",
                displayName = "Multiple Cards Collection",
                cards =
                    kotlinx.collections.immutable.persistentListOf(
                        CardModelPreviewProvider.latestClipCard,
                        CardModelPreviewProvider.featuredCard,
                    ),
                order = CardOrdering.STATIC,
                categoryIds = kotlinx.collections.immutable.persistentListOf("entertainment", "music"),
                categories =
                    kotlinx.collections.immutable.persistentListOf(
                        com.torsano.domain.entities.StorytellerCategory("Entertainment"),
                        com.torsano.domain.entities.StorytellerCategory("Music"),
                    ),
            ),
            CardCollectionUiModel(
                id = "multi-card-collection",
                displayName = "Resize Text Card Collection",
                cards =
                    kotlinx.collections.immutable.persistentListOf(
                        CardModelPreviewProvider.resizeTextCard,
                    ),
                order = CardOrdering.STATIC,
                categoryIds = kotlinx.collections.immutable.persistentListOf("entertainment", "music"),
                categories =
                    kotlinx.collections.immutable.persistentListOf(
                        com.torsano.domain.entities.StorytellerCategory("Entertainment"),
                        com.torsano.domain.entities.StorytellerCategory("Music"),
                    ),
            ),
            CardCollectionUiModel(
                id = "multi-card-video-collection",
                displayName = "Cards Video Collection",
                cards =
                    kotlinx.collections.immutable.persistentListOf(
                        CardModelPreviewProvider.videoCard,
                    ),
                order = CardOrdering.STATIC,
                categoryIds = kotlinx.collections.immutable.persistentListOf(),
                categories = kotlinx.collections.immutable.persistentListOf(),
            ),
            clientCardCollection,
        )
}
