/*
 * Parses SettingsTheme from JSON through ApiResponse.parse and checks that each sound accessor
 * reads from behavior.sound. Missing values fall back: an unknown behavior string gives null, and
 * an absent mute flag gives false. The helper casts the response to the nullable element type that
 * parse is called on.
 */
package com.torsano.data.settings.theme

import com.torsano.remote.common.ApiResponse
import com.torsano.remote.common.SuccessResponse
import com.torsano.remote.common.parse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class SettingsThemeSoundTest {

    @Suppress("UNCHECKED_CAST")
    private fun theme(json: String): SettingsTheme =
        (SuccessResponse(Response.success(Json.parseToJsonElement(json))) as ApiResponse<JsonElement?>)
            .parse(SettingsTheme.serializer())

    @Test
    fun soundSettingsAreReadFromBehaviorSound() {
        val theme = theme(
            """{"behavior":{"sound":{"mutedByDefault":true,"behavior":"RESPECT_DEVICE_SILENT_TOGGLE",
               "muteShared":true,"muteRemembered":false,"adsMuted":true}}}"""
        )
        assertTrue(theme.isMutedByDefault())
        assertEquals(ThemeSetting.RESPECT_DEVICE_SILENT_TOGGLE, theme.soundBehavior())
        assertTrue(theme.isMuteShared())
        assertFalse(theme.isMuteRemembered())
        assertTrue(theme.isAdMuted())
    }

    @Test
    fun missingOrUnknownSoundSettingsFallBack() {
        // Only an unknown behavior string is sent: soundBehavior is null and mutedByDefault, being
        // absent, reads false.
        val theme = theme("""{"behavior":{"sound":{"behavior":"SOMETHING_ELSE"}}}""")
        assertNull(theme.soundBehavior())
        assertFalse(theme.isMutedByDefault())
        // With no behavior object at all, ads are not muted.
        assertFalse(theme(""" {"appearance":{}} """).isAdMuted())
    }
}
