/*
 * Checks AdMapper.clickAction, which turns a click type, URL, call-to-action text and store id
 * into a StorytellerAdAction. It returns null when the action has no target or its type cannot be
 * used.
 */
package com.torsano.modules.ads.nativead

import com.torsano.domain.entities.ads.StorytellerAdAction
import com.torsano.domain.settings.entities.ActionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A custom format ad's click assets (StorytellerGamModule.onCustomFormatAdLoaded) become its click action. */
class AdMapperTest {

    @Test
    fun aStoreClickOpensThePlayStoreIdAndOtherTypesTheClickUrl() {
        // A STORE action targets the store id rather than the click URL.
        assertEquals(
            StorytellerAdAction(ActionType.STORE, "Install", "com.example.game"),
            AdMapper.clickAction("STORE", "https://example.com/ad", "Install", "com.example.game"),
        )
        // The type is matched regardless of case, so web yields WEB, and the store id is ignored
        // for it.
        assertEquals(
            StorytellerAdAction(ActionType.WEB, "Read more", "https://example.com/ad"),
            AdMapper.clickAction("web", "https://example.com/ad", "Read more", "com.example.game"),
        )
        // Without a CTA the action keeps its default text.
        assertEquals(
            StorytellerAdAction.createInAppAction("https://example.com/in"),
            AdMapper.clickAction("IN_APP", "https://example.com/in", null, null),
        )
    }

    @Test
    fun aClickWithoutItsTargetOrOfATypeAnAdCantTakeHasNoAction() {
        // STORE needs a store id and WEB needs a click URL. SHARE yields null even when a URL is
        // given.
        assertNull(AdMapper.clickAction("STORE", "https://example.com/ad", "Install", null))
        assertNull(AdMapper.clickAction("WEB", null, "Read more", "com.example.game"))
        assertNull(AdMapper.clickAction("SHARE", "https://example.com/ad", "Share", null))
    }
}
