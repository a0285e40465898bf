/*
 * Holds one spectator content item parsed from JSON and computes display fields from it once, at
 * construction. Body properties run in declaration order, so document must stay above the
 * properties that read it. Each lookup takes the first matching entry and gives null when the
 * document, list or match is absent. For example, paragraphs a, b, c give content "a <br>b</br>
 * <br>c</br>". Body properties are not constructor parameters, so data class equality, copy and
 * the JSON adapter ignore them.
 */
package com.bradara.features.eidos.api.models.spectator

import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.ElementsItem
import com.bradara.features.eidos.api.models.Files
import com.bradara.features.eidos.api.models.HeadItem
import com.bradara.features.eidos.api.models.LinkContenItemType
import com.bradara.features.eidos.api.models.LinkContentItem
import com.bradara.features.eidos.api.models.PageLink
import com.bradara.features.eidos.api.models.ParagraphContentItem
import com.bradara.features.eidos.api.models.PhotoContentItem

@JsonClass(generateAdapter = true)
data class SpectatorContentData(
    val id: String,
    val attributes: SpectatorDataAttributes,
    val files: Files<SpectatorDataDocument>,
    val links: PageLink?
) {

    /**
     * Null when files has no contentDotJson entry, and that null carries through every
     * document-based property below.
     */
    val document: SpectatorDataDocument? = files.contentDotJson?.let { it.data.document }

    val courtesyPhoto = document
        ?.mediagroup
        ?.firstOrNull() as PhotoContentItem?

    val eventType = attributes
        .event
        .let { event -> SpectatorEventType.values().firstOrNull { it.jsonName == event.typeAsString } }
    /**
     * Compares the event's first subtype with each enum jsonName; an unknown or missing subtype
     * gives null rather than an error.
     */
    val eventSubType = attributes
        .event
        .let { event -> SpectatorEventSubType.values().firstOrNull { it.jsonName == event.firstSubType } }

    val subType = attributes.event.firstSubType

    val headline = document
        ?.headgroup
        ?.firstOrNull { it.type == HeadItem.Type.HEADLINE }

    val summary = document
        ?.elements
        ?.firstOrNull { it.type == ElementsItem.Type.SUMMARY }

    val firstParagraph = document
        ?.content
        ?.filterIsInstance<ParagraphContentItem>()
        ?.firstOrNull()

    // Every paragraph after the first is wrapped in break tags.
    val content = document
        ?.content
        ?.filterIsInstance<ParagraphContentItem>()
        ?.mapIndexed { index, paragraph ->
            if (index > 0) "<br>" + paragraph.html + "</br>" else paragraph.html
        }?.joinToString(" ")

    val contentStub = document
        ?.content
        ?.filterIsInstance<LinkContentItem>()
        ?.firstOrNull { it.attributes.type == LinkContenItemType.SPECIAL_REF }

    /**
     * Takes the first non-null matchday id in entity order, so entities without a matchday are
     * skipped rather than ending the search.
     */
    val matchday = attributes.footballEntities
        ?.mapNotNull { it.matchday?.matchdayId }
        ?.firstOrNull()

    /**
     * Null when footballEntities is null, and an empty list when no entity has a team; entities
     * with teams A, none, B give [A, B].
     */
    val teamIds = attributes.footballEntities
        ?.mapNotNullTo(arrayListOf()) { it.team?.teamId }
}
