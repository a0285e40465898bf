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
        val streamInfo = detail.b
        val data = detail.a
        // Tries c with true first, and falls back to false only when that returns null; the result
        // can still be null.
        val mediaFormat = PlaybackServicePolicy.c(true, streamInfo)
            ?: PlaybackServicePolicy.c(false, streamInfo)

        val playerSettings = sourceResolver.d_3
        // Live always gets a watermark, with a fixed "width" dimension and 0.1f share, and
        // top_right when s is null.
        val liveWatermark = ContentWatermark(playerSettings.t, "width", playerSettings.s ?: "top_right", 0.1f)

        val sourceInfo: ContentMetadata =
            ContentMetadata.Builder().apply {
                a = data.id.toString()
                b = data.title
                c = data.description
                e = data.thumbnailUrl
                g = data.audioOnly
                j = liveWatermark
                // Set to true here and to false in the VOD consumer.
                f = true
            }.a()

        val builder = sourceResolver.g(
            resolvableSource,
            authToken,
            detail.a,
            mediaFormat,
            sourceInfo
        )
        // The same metadata is passed to g and delivered in ContentData.
        result.a(ContentData(builder.a(), sourceInfo))
    }
}
