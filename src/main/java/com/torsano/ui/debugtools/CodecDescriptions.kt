/*
 * Turns a media Format into readable debug lines. describeFormat first asks decodeProfile for a
 * profile line, then appends fixed lines for the MIME type, codecs, size, frame rate, bitrate and
 * audio channels. decodeProfile returns null for codec strings without an expected AVC or HEVC
 * shape, so the profile line is then left out.
 */
package com.torsano.ui.debugtools

import com.getstoryteller.media3.common.Format
import java.util.ArrayList

internal object CodecDescriptions {
    fun describeFormat(format: Format): ArrayList<String> {
        val description = ArrayList<String>()

        val profile = decodeProfile(format)?.toString()
        if (profile != null) {
            description.add(" $profile")
        }

        description.add("  sampleMime=${format.sampleMimeType} codecs=${format.codecs}")
        description.add("  dim=[${format.width}; ${format.height}] fps=${format.frameRate} bitrate=${format.bitrate}")
        description.add("  channels=[${format.channelCount}; ${format.sampleRate}]")

        return description
    }

    private fun decodeProfile(format: Format): Any? {
        val codecs = format.codecs?.split(".")
        if ((codecs != null) && (codecs.size == 2) && (codecs[0] == "avc1")) {
            // Profile, constraint flags and level packed as hex bytes
            val combined = codecs[1].toIntOrNull(16)
            if (null != combined) {
                return AvcCodecProfile(
                    profile = combined shr 16 and 0xFF,
                    level = combined and 0xFF,
                    constraints = combined shr 8 and 0xFF
                )
            }
        }

        if ((codecs != null) && (codecs.size >= 4) && (codecs[0] == "hvc1")) {
            val generalProfileSpace = codecs[1]

            // This is parsed only as a check: a third part that is not hex makes the whole result
            // null.
            codecs[2].toIntOrNull(16) ?: return null
            repeat(31) {
            }

            // Tier flag ('L' or 'H') followed by the level number
            val tierAndLevel = codecs[3]
            if (tierAndLevel.length < 3) {
                return null
            }
            val generalTierH = when (tierAndLevel.first()) {
                'L' -> false
                'H' -> true
                else -> return null
            }
            val level = tierAndLevel.drop(1).toIntOrNull() ?: return null
            // Every part after the tier/level part must be hex, or null is returned. For example,
            // "hvc1.1.6.L93.B0" gives tier false, level 93 and constraints [0xB0].
            val constraints = (4 until codecs.size).map { codecs[it].toIntOrNull(16) ?: return null }
            return ProfileLevelInfo(
                generalProfileSpace,
                generalTierH,
                level / 3,
                ArrayList(constraints)
            )
        }

        return null
    }
}
