package com.bradara.feature.homefeed.data

import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.homefeed.data.legacy.teasers.MatchV2Teaser
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The home feed's answer is read with the feed's own Moshi (RelevancyAPIModule): each item by its
 * type to its teaser model, and an item of a type the app does not know drops out of the feed.
 */
class HomeFeedParsingTest {

    private val adapter = RelevancyAPIModule().provideMoshiBuilder(Environment.PROD).build()
        .adapter<List<FeedItemTeaser?>>(Types.newParameterizedType(List::class.java, FeedItemTeaser::class.java))

    @Test
    fun readsEachItemByItsTypeAndDropsUnknownTypes() {
        val feed = adapter.fromJson(
            """[{"type":"MATCH","competitionCode":"UCL","teaser":{"id":"2036178","competitionId":"1"}},
            {"type":"NO_SUCH_TYPE","teaser":{"id":"x"}},
            {"type":"SIGNUP","teaser":{"id":"s1"}}]"""
        )!!.filterNotNull()

        assertEquals(listOf(FeedItemTeaser.Type.MATCH, FeedItemTeaser.Type.SIGNUP), feed.map { it.type })
        val match = feed.first()
        assertTrue(match.teaser is MatchV2Teaser)
        assertEquals("2036178", match.teaser!!.id)
        assertEquals("UCL", match.relevancyCompetitionCode)
    }

    @Test
    fun aTeaserKeyTheAppDoesNotKnowIsSkippedWithItsValue() {
        val feed = adapter.fromJson(
            """[{"type":"MATCH","teaser":{"extra":{"a":[1]},"id":"2036178","competitionId":"1"}}]"""
        )!!.filterNotNull()

        assertEquals("2036178", feed.single().teaser!!.id)
    }
}
