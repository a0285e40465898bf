/*
 * Checks how FeedItemTeaser.create builds a feed card from a type and a teaser, when such a card
 * counts as valid, and how a type is looked up by its name.
 */
package com.bradara.feature.common.datamodels.general

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FeedItemTeaserTest {

    @Test
    fun create_makesNoCardWithoutType() {
        // A null type gives no card at all rather than a card without a type.
        assertNull(FeedItemTeaser.create(null, BaseTeaser("1")))
        assertEquals(FeedItemTeaser.Type.VIDEO, FeedItemTeaser.create(FeedItemTeaser.Type.VIDEO, BaseTeaser("1"))?.type)
    }

    @Test
    fun isValid_needsATeaserOrSubCards() {
        val teaser = FeedItemTeaser.create(FeedItemTeaser.Type.ARTICLE, BaseTeaser("1"))!!
        assertTrue(teaser.isValid())
        // A gaming rail with neither a teaser nor sub-cards is invalid, and one valid sub-card is
        // enough to make it valid.
        assertFalse(FeedItemTeaser.create(FeedItemTeaser.Type.GAMING_RAIL, null)!!.isValid())
        assertTrue(FeedItemTeaser.create(FeedItemTeaser.Type.GAMING_RAIL, null, subCards = listOf(teaser))!!.isValid())
        // A teaser that can tell that it is invalid makes the card invalid.
        val invalidTeaser = object : BaseTeaser("2"), Validatable {
            override fun isValid() = false
        }
        assertFalse(FeedItemTeaser.create(FeedItemTeaser.Type.ARTICLE, invalidTeaser)!!.isValid())
    }

    @Test
    fun typeFromString_ignoresCaseAndUnknownNames() {
        assertEquals(FeedItemTeaser.Type.GALLERY, FeedItemTeaser.Type.fromString("gallery"))
        // A name with no matching Type gives null rather than an exception.
        assertNull(FeedItemTeaser.Type.fromString("PODCAST_SERIES"))
        assertNull(FeedItemTeaser.Type.fromString(null))
    }
}
