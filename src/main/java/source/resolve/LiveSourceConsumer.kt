package source.resolve

import android.util.Pair

import com.alletec.doris.sdk.playback.PlaybackResponse
import com.alletec.doris.sdk.playback.PlaybackServicePolicy
import com.alletec.doris.sourceresolver.ResolvableSource
import com.alletec.doris.sourceresolver.SourceResolver
import com.alletec.doris.sourceresolver.data.ContentData
import com.alletec.doris.sourceresolver.data.ContentMetadata
import com.alletec.doris.sourceresolver.data.ContentWatermark
import com.galrefen.sdk.android.source.SourceResolverImpl

import io.reactivex.rxjava3.functions.Consumer

class LiveSourceConsumer(
    private val sourceResolver: SourceResolverImpl,
    private val resolvableSource: ResolvableSource,
    private val result: SourceResolver.Result
) : Consumer<Pair<String, PlaybackResponse.LiveDetail>> {
    override fun accept(pair: Pair<String, PlaybackResponse.LiveDetail>) {
        // Either half being null throws here, before anything reaches the result.
        val authToken = pair.first!!
        val detail = pair.second!!
        val streamInfo = detail.streamInfo
        val data = detail.data
        // Tries a DRM stream first, and falls back to one without only when there is none; the
        // result can still be null.
        val mediaFormat = PlaybackServicePolicy.selectLiveStream(true, streamInfo)
            ?: PlaybackServicePolicy.selectLiveStream(false, streamInfo)

        val playerSettings = sourceResolver.playerSettings
        // Live always gets a watermark, with a fixed "width" dimension and 0.1f share, and
        // top_right when no position is set.
        val liveWatermark = ContentWatermark(playerSettings.watermarkUrl, "width", playerSettings.watermarkPosition ?: "top_right", 0.1f)

        val sourceInfo: ContentMetadata =
            ContentMetadata.Builder().apply {
                id = data.id.toString()
                title = data.title
                description = data.description
                thumbnailUrl = data.thumbnailUrl
                isAudioOnly = data.audioOnly
                watermark = liveWatermark
                // Set to true here and to false in the VOD consumer.
                isLive = true
            }.build()

        val builder = sourceResolver.buildSource(
            resolvableSource,
            authToken,
            detail.data,
            mediaFormat,
            sourceInfo
        )
        // The same metadata is passed to buildSource and delivered in ContentData.
        result.onContent(ContentData(sourceInfo, builder.build()))
    }
}
