package decoder.filter

import com.getstoryteller.media3.exoplayer.mediacodec.MediaCodecInfo
import com.getstoryteller.media3.exoplayer.mediacodec.MediaCodecSelector
import com.getstoryteller.media3.exoplayer.mediacodec.MediaCodecUtil

/** A [MediaCodecSelector] that, when [hw] is set, keeps only the decoders whose [MediaCodecInfo.h] flag is set. */
class DecoderFilter(@JvmField val hw: Boolean) : MediaCodecSelector {

    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean
    ): MutableList<MediaCodecInfo> {
        val decoderInfos: MutableList<MediaCodecInfo> =
            MediaCodecUtil.e(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
        // With hw false every decoder passes and the order from MediaCodecUtil.e is kept. A new
        // list is returned either way.
        return decoderInfos.filter { if (hw) it.h else true }.toMutableList()
    }

}
