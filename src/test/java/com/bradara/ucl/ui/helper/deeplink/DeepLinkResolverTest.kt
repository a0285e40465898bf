/*
 * Checks how DeepLinkResolver reads push data: a JSON wrapper whose userdata field holds escaped
 * link JSON, plain text, JSON without userdata, and empty input.
 */
package com.bradara.ucl.ui.helper.deeplink

import android.app.Application
import com.bradara.android.core.ui.helper.DeepLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkResolverTest {

    @Test
    fun aPushLinkWrappedInUserdataIsFoundThroughItsUserdata() {
        // The userdata value is itself a JSON string, escaped inside the outer object.
        val customData = """{"userdata":"{\"type\":\"MATCH\",\"id\":\"2036180\"}"}"""

        // The wrapper itself is no valid link, so the push router falls back to its userdata.
        assertFalse(DeepLinkResolver.parseDeepLink(customData)?.isValid() ?: false)
        // extractUserData yields the inner JSON, which parses to a MATCH link with id 2036180.
        val deepLink = DeepLinkResolver.parseDeepLink(DeepLinkResolver.extractUserData(customData))

        assertEquals(DeepLink.Type.MATCH, deepLink?.type)
        assertEquals("2036180", deepLink?.id)
    }

    @Test
    fun dataWithoutUserdataPassesThroughAndUnreadableDataGivesNoLink() {
        // Without a userdata field, the input comes back unchanged, whether or not it is JSON.
        assertEquals("plain text", DeepLinkResolver.extractUserData("plain text"))
        assertEquals("""{"type":"MATCH"}""", DeepLinkResolver.extractUserData("""{"type":"MATCH"}"""))
        // Empty and non-JSON input both give null rather than throwing.
        assertNull(DeepLinkResolver.parseDeepLink(""))
        assertNull(DeepLinkResolver.parseDeepLink("plain text"))
    }
}
