/*
 * Checks SelriTiaRestMapper on hand-built models. toSelriTiaInfo turns a live blog model plus a
 * match id into the info object, and toPostWrapper turns a single post into its wrapper; both are
 * given Environment.PROD. For the info, the tests pin reporters per side (null becomes empty), the
 * SUMMARY element as summary, the competition from main and the reaction window from
 * likeDislikeTimeRange. For posts, they pin paragraphs, the reporter id taken from creator, the
 * sponsor, the likes and the standings group.
 */
package com.bradara.android.core.helper.contentprovider.selritia

import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.models.ContentDotJson
import com.bradara.features.eidos.api.models.Data
import com.bradara.features.eidos.api.models.ElementsItem
import com.bradara.features.eidos.api.models.ExtraAttributeType
import com.bradara.features.eidos.api.models.ExtraContentItem
import com.bradara.features.eidos.api.models.ExtraContentItemAttributes
import com.bradara.features.eidos.api.models.Files
import com.bradara.features.eidos.api.models.ParagraphContentItem
import com.bradara.features.eidos.api.models.selritia.HomeReporter
import com.bradara.features.eidos.api.models.selritia.LikeDislikeNode
import com.bradara.features.eidos.api.models.selritia.NeutralReporter
import com.bradara.features.eidos.api.models.selritia.SelriTiaAttributes
import com.bradara.features.eidos.api.models.selritia.SelriTiaAttributesMain
import com.bradara.features.eidos.api.models.selritia.SelriTiaContentDotJson
import com.bradara.features.eidos.api.models.selritia.SelriTiaContentJsonData
import com.bradara.features.eidos.api.models.selritia.SelriTiaData
import com.bradara.features.eidos.api.models.selritia.SelriTiaDocument
import com.bradara.features.eidos.api.models.selritia.SelriTiaModel
import com.bradara.features.eidos.api.models.selritia.SelriTiaPost
import com.bradara.features.eidos.api.models.selritia.SelriTiaPostAttibutes
import com.bradara.features.eidos.api.models.selritia.SelriTiaPostReactions
import com.bradara.features.eidos.api.models.selritia.SelritiaPostData
import com.bradara.features.eidos.api.models.selritia.SelritiaPostElements
import com.bradara.features.eidos.api.models.selritia.SelritiaPostSponsor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** The Eidos live blog and its posts, mapped to the info and post wrappers the screens show. */
class SelriTiaRestMapperTest {

    @Test
    fun `live blog info takes reporters, summary, competition and reaction window from the model`() {
        // Away reporters are null on purpose, to check that they map to an empty list rather than
        // null.
        val model = SelriTiaModel(
            id = "lb1",
            attributes = SelriTiaAttributes(
                selritiaData = SelriTiaData(
                    homeReporters = listOf(HomeReporter("h1", "Home Reporter", "Home role")),
                    awayReporters = null,
                    neutralReporters = listOf(NeutralReporter("n1", "Match Reporter", "Match role"))
                ),
                main = SelriTiaAttributesMain("comp3"),
                likeDislikeTimeRange = LikeDislikeNode(Date(1000), Date(2000))
            ),
            files = Files(ContentDotJson(Data(SelriTiaDocument(
                elements = listOf(ElementsItem(ElementsItem.Type.SUMMARY, "<p>sum</p>")),
                linkgroup = null,
                content = null
            ))))
        )

        // The match id is not part of the model; it is passed here and copied into info.matchId.
        val info = SelriTiaRestMapper.toSelriTiaInfo(model, Environment.PROD, "m9")

        assertEquals("lb1", info.selriTiaId)
        // single() also checks that exactly one home reporter comes through.
        val home = info.homeTeamReporters.single()
        assertEquals(listOf("h1", "Home Reporter", "Home role"), listOf(home.id, home.displayName, home.role))
        assertTrue(info.awayTeamReporters.isEmpty())
        assertEquals("n1", info.matchReporters.single().id)
        assertEquals("m9", info.matchId)
        // The SUMMARY element's HTML is kept unchanged, markup included.
        assertEquals("<p>sum</p>", info.summary)
        assertEquals("comp3", info.competitionId)
        // The window bounds are copied as given: Date(1000) as start and Date(2000) as end.
        assertEquals(Date(1000), info.reactionsAvailableFromDate)
        assertEquals(Date(2000), info.reactionsAvailableToDate)
    }

    @Test
    fun `post keeps its paragraphs, reporter from the creator, sponsor, likes and standings group`() {
        // Two paragraphs, the second holding only a line break, plus an extra item of type
        // STANDINGS whose value is "groupid:B".
        val post = SelriTiaPost(
            id = "p1",
            attributes = SelriTiaPostAttibutes(
                selritiaPostData = SelritiaPostData(tags = listOf("tag")),
                lbPostSponsors = listOf(SelritiaPostSponsor("sponsor1")),
                eventTime = Date(5),
                creator = "eom:rep7",
                articleData = SelriTiaContentDotJson(SelriTiaContentJsonData(SelritiaPostElements(listOf(
                    ParagraphContentItem("<p>Hello</p>"),
                    ParagraphContentItem("<p><br/></p>"),
                    ExtraContentItem(null, ExtraContentItemAttributes(ExtraAttributeType.STANDINGS, "groupid:B", null))
                )))),
                nodes = null
            ),
            reactions = SelriTiaPostReactions(4)
        )

        val wrapper = SelriTiaRestMapper.toPostWrapper(post, Environment.PROD)

        assertEquals(Date(5), wrapper.eventTime)
        assertEquals(listOf("tag"), wrapper.tags)
        // The single entry in lbPostSponsors becomes the wrapper's sponsor string.
        assertEquals("sponsor1", wrapper.sponsor)
        // An empty paragraph is no content of its own, but the joined text keeps its markup.
        assertEquals(listOf("<p>Hello</p>"), wrapper.composedPostData)
        // Both paragraph HTML strings are concatenated with no separator.
        assertEquals("<p>Hello</p><p><br/></p>", wrapper.paragraph)
        // The creator "eom:rep7" yields "rep7": everything up to and including the colon is
        // dropped.
        assertEquals("rep7", wrapper.reporterId)
        // The standings value "groupid:B" yields standingsId "B".
        assertEquals("B", wrapper.groupStandings?.standingsId)
        // Likes come from the reactions count, 4.
        assertEquals(4, wrapper.reactionsLikes)
    }
}
