/*
 * Parses live blog items with the Moshi that SelriTiaAPIModule.provideMoshi builds on a builder
 * that already has an RFC 3339 Date adapter. The datasource of each part chooses the post holder,
 * and its data object fills the post. item wraps raw part JSON in the item envelope, summary is a
 * fixed MatchSummary part, and event builds a MatchEvents part with or without its minute field.
 */
package com.bradara.android.core.rest.selritia

import com.bradara.android.core.rest.selritia.di.SelriTiaAPIModule
import com.bradara.android.core.rest.selritia.model.posts.MatchEventPostHolder
import com.bradara.android.core.rest.selritia.model.posts.MatchInfoPost
import com.bradara.android.core.rest.selritia.model.posts.MatchInfoPostHolder
import com.bradara.android.core.rest.selritia.model.posts.PostItem
import com.bradara.android.core.rest.selritia.model.posts.PostType
import com.bradara.android.core.rest.selritia.model.posts.UnSupportedPostsHolder
import com.bradara.feature.match.ui.data.legacy.MatchPhaseModel
import com.bradara.features.eidos.api.models.selritia.PostEvent
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The legacy live blog's posts, read by the Moshi that SelriTiaAPIModule gives the live blog API. */
class SelriTiaPostsParsingTest {

    /**
     * The Date adapter is registered before provideMoshi, so publicationDate is read as RFC 3339.
     */
    private val adapter = SelriTiaAPIModule()
        .provideMoshi(Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()))
        .adapter(PostItem::class.java)

    /**
     * Joins the parts with commas into the "parts" array of an item whose id is "item".
     */
    private fun item(vararg parts: String) = """{"id":"item","parts":[${parts.joinToString(",")}]}"""

    private val summary = """{"datasource":"MatchSummary","data":{"Kind":"LINEUP","matchPhase":"SECOND_HALF",
        "id":"p1","publicationDate":"2024-05-01T18:00:00Z"}}"""

    /**
     * The minute fragment is spliced in raw with its own trailing comma, so an empty string leaves
     * MinuteFrontEnd out entirely.
     */
    private fun event(minute: String) = """{"datasource":"MatchEvents","data":{"EventEnumType":"GOAL",
        "EventEnumSubType":"NOT_A_SUBTYPE",$minute"TranslatedEvent":"Goal!","IdTeam":"50051","IdTeamTo":"52747",
        "StrTime":"1"}}"""

    @Test
    fun `each datasource gives its post, and an unknown one the unsupported post`() {
        // Three parts in order: a summary, a goal at "45+1" and a datasource the parser does not
        // know.
        val parts = adapter.fromJson(
            item(summary, event(""""MinuteFrontEnd":"45+1","""), """{"datasource":"NotADatasource","data":{}}""")
        )!!.postHolders!!

        val info = parts[0] as MatchInfoPostHolder
        assertEquals(PostType.MatchSummary, info.postType)
        assertEquals(MatchInfoPost.Type.LINEUP, info.post.type)
        assertEquals(MatchPhaseModel.SECOND_HALF, info.post.matchPhase)
        assertEquals("p1", info.post.id)
        // Compared with the same adapter's result, so the test does not depend on building a Date
        // or on a time zone.
        assertEquals(Rfc3339DateJsonAdapter().fromJson("\"2024-05-01T18:00:00Z\""), info.post.publicationDate)

        val goal = (parts[1] as MatchEventPostHolder).post
        assertEquals(PostEvent.Type.GOAL, goal.type)
        // EventEnumSubType "NOT_A_SUBTYPE" maps to a null subType.
        assertNull(goal.subType)
        assertEquals("45+1", goal.minuteDisplayString)
        // IdTeam becomes the primary team id and IdTeamTo the secondary one.
        assertEquals("50051", goal.primaryTeamId)
        assertEquals("52747", goal.secondaryTeamId)

        // An unknown datasource does not fail the item; it yields an UnSupportedPostsHolder in its
        // place.
        assertTrue(parts[2] is UnSupportedPostsHolder)
    }

    /**
     * A missing MinuteFrontEnd throws JsonDataException for the whole item, unlike an unknown
     * datasource, which is tolerated.
     */
    @Test(expected = JsonDataException::class)
    fun `a match event without its minute fails the item`() {
        adapter.fromJson(item(event("")))
    }
}
