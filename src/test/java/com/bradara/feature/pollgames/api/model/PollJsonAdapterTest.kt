package com.bradara.feature.pollgames.api.model

import com.bradara.feature.pollgames.api.di.PollGamesAPIModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PollJsonAdapterTest {
    // The service's own Moshi, as the app's graph builds it.
    private val moshi = PollGamesAPIModule().provideMoshi()

    private val json = """
        {"clientVotes": [{"client": "app", "voteCount": 3}],
         "closingDateTime": "2026-05-01T20:00:00Z", "openingDateTime": "2026-04-01T20:00:00Z",
         "promotionDateTime": "2026-04-01T20:00:00Z", "competitionIds": ["1"], "id": "p1",
         "status": "OPEN", "tags": [], "title": "Goal of the week", "totalVotes": 3,
         "translations": {"title": {"EN": "Goal of the week"}, "typeDescription": {"EN": "Goal"}},
         "type": "GOT",
         "nominees": [{"id": "n1", "primaryResourceType": "GOAL", "status": "ACTIVE", "assets": [
             {"type": "VIDEO", "data": {"EN": {"id": "v1", "type": "VIDEO", "imageUrl": "https://img/v1"}}},
             {"type": "GOAL", "data": {"bodyPart": "HEAD", "minute": 89}}
         ]}]}
    """.trimIndent()

    @Test
    fun readsAPollWithItsDefaultsAndEachAssetShape() {
        val poll = moshi.adapter(Poll::class.java).fromJson(json)!!

        // subtype and winners are absent: the adapter's defaults constructor fills them.
        assertNull(poll.subtype)
        assertEquals(emptyList<String>(), poll.winners)
        assertEquals(Poll.Type.GOT, poll.type)
        assertEquals("Goal of the week", poll.translations.titles["EN"])

        // Each asset becomes the first shape that reads it: a content item, then a goal.
        val assets = poll.nominees.single().assets
        val video = assets[0] as Poll.Nominee.Asset.ContentItemAsset
        assertEquals("v1", video.localizedContent["EN"]!!.id)
        val goal = assets[1] as Poll.Nominee.Asset.GoalAsset
        assertEquals(89, goal.goal.minute)
        assertEquals(Poll.Nominee.Asset.GoalAsset.Goal.BodyPart.HEAD, goal.goal.bodyPart)
        assertTrue(poll.nominees.single().nomineeId == "n1")
    }

    @Test
    fun mapsAValueTheAppDoesNotKnowToItsFallback() {
        val poll = moshi.adapter(Poll::class.java).fromJson(
            json.replace("\"type\": \"GOT\"", "\"type\": \"BEST_SAVE\"")
                .replace("\"status\": \"OPEN\"", "\"status\": \"ARCHIVED\"")
        )!!

        // One unfamiliar value does not fail the poll.
        assertEquals(Poll.Type.UNKNOWN, poll.type)
        assertEquals(Poll.Status.UNKNOWN, poll.status)
    }

    @Test
    fun writesANomineeAssetThatReadsBackTheSame() {
        val goal = moshi.adapter(Poll::class.java).fromJson(json)!!.nominees.single().assets[1]
        val adapter = moshi.adapter(Poll.Nominee.Asset::class.java)

        // The asset is written as its own shape's object, so reading it back gives the same goal.
        assertEquals(goal, adapter.fromJson(adapter.toJson(goal)))
    }
}
