package decoder.filter

import com.getstoryteller.media3.exoplayer.mediacodec.MediaCodecInfo
import com.getstoryteller.media3.exoplayer.mediacodec.MediaCodecSelector
import com.getstoryteller.media3.exoplayer.mediacodec.MediaCodecUtil

/** A [MediaCodecSelector] that, when [hw] is set, keeps only the decoders whose [MediaCodecInfo.hardwareAccelerated] flag is set. */
class DecoderFilter(@JvmField val hw: Boolean) : MediaCodecSelector {

    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean
    ): MutableList<MediaCodecInfo> {
        val decoderInfos: MutableList<MediaCodecInfo> =
            MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
        // With hw false every decoder passes and the order from MediaCodecUtil.getDecoderInfos is
        // kept. A new list is returned either way.
        return decoderInfos.filter { if (hw) it.hardwareAccelerated else true }.toMutableList()
    }

}
