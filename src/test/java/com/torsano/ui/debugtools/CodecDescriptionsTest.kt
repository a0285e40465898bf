/*
 * Checks the text lines that CodecDescriptions.describeFormat gives for AVC and HEVC codec
 * strings. It also checks that the mime and codecs are still listed when the codec string cannot
 * be parsed. The expected strings include their leading spaces, so these tests pin the indentation
 * too.
 */
package com.torsano.ui.debugtools

import android.app.Application
import com.getstoryteller.media3.common.Format
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CodecDescriptionsTest {

    private fun describe(codecs: String) = CodecDescriptions.describeFormat(
        Format.Builder().setSampleMimeType("video/avc").setCodecs(codecs).setWidth(1280).setHeight(720).build()
    )

    @Test
    fun avcCodecStringsNameProfileConstraintsAndLevel() {
        // 64 is profile 100 (High), 00 holds the constraint flags, and 1F is level 31, shown as
        // 3.1.
        val lines = describe("avc1.64001F")
        assertEquals("  High@3.1", lines[0])
        assertEquals("  sampleMime=video/avc codecs=avc1.64001F", lines[1])
        // 42 is Baseline and 40 sets constraint_set1, which gives Constrained Baseline. 1E is
        // level 30, shown as 3.0.
        assertEquals(" Constrained Baseline@3.0", describe("avc1.42401E")[0])
    }

    @Test
    fun hevcCodecStringsGiveTierAndLevel() {
        // Profile 1 is Main. L means main tier, and 93 divided by 30 is 3.1. B0 is the constraint
        // byte.
        assertEquals(" Main@main tier Lvl=3.1 constraints=b0", describe("hvc1.1.6.L93.B0")[0])
    }

    @Test
    fun unparsableCodecStringsAddNoProfileLine() {
        // With no profile line, the mime line comes first.
        assertEquals("  sampleMime=video/avc codecs=avc1.zz", describe("avc1.zz")[0])
    }
}
