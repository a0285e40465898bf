/*
 * Reads SelritiaPostData through one Moshi stack and checks two posts: a full match event, and a
 * post whose every code is unknown. The legacy lbPostEvent is read by the three post-event
 * adapters. The string-named enums are read by EnumJsonAdapters.
 */
package com.bradara.features.eidos.api.models.selritia

import com.bradara.features.eidos.api.adapter.PostEventPhaseAdapter
import com.bradara.features.eidos.api.adapter.PostEventSubTypeAdapter
import com.bradara.features.eidos.api.adapter.PostEventTypeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A live-blog post's match events: the legacy event by its codes, the FSP event by name. */
class SelritiaPostDataTest {

    /**
     * Each enum registered with withUnknownFallback(null) reads a name it lacks as null instead of
     * throwing. For the legacy event's codes the same outcome comes from the three custom
     * adapters.
     */
    private val adapter = Moshi.Builder()
        .add(PostEventTypeAdapter())
        .add(PostEventSubTypeAdapter())
        .add(PostEventPhaseAdapter())
        .add(SelritiaPostData.Type::class.java, EnumJsonAdapter.create(SelritiaPostData.Type::class.java).withUnknownFallback(null))
        .add(PostFspEvent.Type::class.java, EnumJsonAdapter.create(PostFspEvent.Type::class.java).withUnknownFallback(null))
        .add(PostFspEvent.VarInfo.Status::class.java, EnumJsonAdapter.create(PostFspEvent.VarInfo.Status::class.java).withUnknownFallback(null))
        .build()
        .adapter(SelritiaPostData::class.java)

    @Test
    fun eventsAreReadFromTheirCodes() {
        val data = adapter.fromJson(
            """{"lbPostType":"MATCH_EVENT","lbPostTags":["goal"],
               "lbPostEvent":{"eventType":3,"eventPhase":5,"eventSubType":"OWN_GOAL","namePlayer":"A"},
               "lbPostFSPEvent":{"eventType":"VAR","varInfo":{"status":"SILENT_CHECK","isSilentCheck":true}}}"""
        )!!

        assertEquals(SelritiaPostData.Type.MATCH_EVENT, data.postType)
        // The numeric eventType and eventPhase come back as enum constants, so the adapters map
        // codes to values, while eventSubType is matched by its name.
        assertEquals(PostEvent.Type.GOAL, data.postEvent?.type)
        assertEquals(PostEvent.Phase.PENALTY, data.postEvent?.phase)
        assertEquals(PostEvent.SubType.OWN_GOAL, data.postEvent?.subType)
        assertEquals(PostFspEvent.Type.VAR, data.postFspEvent?.type)
        assertEquals(PostFspEvent.VarInfo.Status.SILENT_CHECK, data.postFspEvent?.varInfo?.status)
        // Compared with true because the safe-call chain makes the value nullable.
        assertTrue(data.postFspEvent?.varInfo?.isSilentCheck == true)
    }

    @Test
    fun unknownCodesReadAsNull() {
        val data = adapter.fromJson(
            """{"lbPostType":"QUIZ","lbPostEvent":{"eventType":99,"eventPhase":9,"eventSubType":"X"},
               "lbPostFSPEvent":{"eventType":"KICK_OFF"}}"""
        )!!

        // QUIZ is not a Type constant, so postType falls back to null. The missing lbPostTags does
        // not fail the read.
        assertNull(data.postType)
        // The codes 99, 9 and X are outside what the adapters map, and each reads as null rather
        // than failing the whole post.
        assertNull(data.postEvent?.type)
        assertNull(data.postEvent?.phase)
        assertNull(data.postEvent?.subType)
        // KICK_OFF reads as null through the FSP type's unknown fallback.
        assertNull(data.postFspEvent?.type)
    }
}
