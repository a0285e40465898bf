/*
 * Builds the VOD playback source from a token, detail and optional annotations triple, then hands
 * it with its metadata to the resolver result. It picks a media format and fills ContentMetadata
 * with duration, preview, annotations in milliseconds, an optional watermark and skip markers. It
 * then has the resolver create a source builder, sets the bif URI on that builder and builds it.
 * Unlike live, a VOD gets a watermark only when the stream info supplies one, with no fixed
 * default.
 */
package source.resolve

import android.net.Uri

import com.alletec.doris.sdk.annotation.VttAnnotation
import com.alletec.doris.sdk.playback.PlaybackResponse
import com.alletec.doris.sdk.playback.PlaybackServicePolicy
import com.alletec.doris.sourceresolver.ResolvableSource
import com.alletec.doris.sourceresolver.SourceResolver
import com.alletec.doris.sourceresolver.data.ContentAnnotation
import com.alletec.doris.sourceresolver.data.ContentData
import com.alletec.doris.sourceresolver.data.ContentMetadata
import com.alletec.doris.sourceresolver.data.ContentSkipMarker
import com.alletec.doris.sourceresolver.data.ContentWatermark
import com.galrefen.sdk.android.source.SourceResolverImpl

import es.lorretec.media3.common.util.Assertions

import io.reactivex.rxjava3.functions.Consumer

class VodSourceConsumer(
    private val sourceResolver: SourceResolverImpl,
    private val resolvableSource: ResolvableSource,
    private val result: SourceResolver.Result
) : Consumer<Triple<String, PlaybackResponse.VodDetail, List<VttAnnotation>?>> {
    override fun accept(triple: Triple<String, PlaybackResponse.VodDetail, List<VttAnnotation>?>) {
        val token = triple.first!!
        val detail = triple.second!!
        // Null when the fetcher skipped parsing; that null is kept as-is in the metadata below.
        val annotations = triple.third
        val streamInfo = detail.streamInfo
        val data = detail.data
        // Same fallback as live but for a VOD: DRM first, without only when that returns null.
        val mediaFormat = PlaybackServicePolicy.selectVodStream(true, streamInfo)
            ?: PlaybackServicePolicy.selectVodStream(false, streamInfo)
        val sourceInfo = ContentMetadata.Builder().apply {
            id = data.id.toString()
            title = data.title
            description = data.description
            thumbnailUrl = data.thumbnailUrl
            durationMs = data.duration
            // The same preview string later becomes bifUri on the source builder, so both carry
            // one value.
            bifsUrl = data.thumbnailsPreview
            // Null annotations leave them null; a time of 12 becomes 12000.
            this.annotations = annotations?.mapTo(ArrayList()) {
                // Annotation times are in seconds, the metadata expects milliseconds
                ContentAnnotation(it.timeSeconds * 1000, it.imageUrl, it.title)
            }
            // Dimension and percentage come from the nested display object; with no stream
            // watermark the metadata has none.
            watermark = streamInfo.watermark?.let {
                ContentWatermark(
                    it.imageUrl,
                    it.display.dimension,
                    it.position,
                    it.display.percentage
                )
            }
            // Each marker is copied field by field, in the same order; a null list stays null.
            skipMarkers = streamInfo.skipMarkers?.mapTo(ArrayList()) { marker ->
                ContentSkipMarker(
                    marker.startTimeMs,
                    marker.stopTimeMs,
                    marker.skipMarkerType
                )
            }
            isLive = false
        }.build()
        val builder = sourceResolver.buildSource(
            resolvableSource,
            token,
            detail.data,
            mediaFormat,
            sourceInfo
        ).apply {
            // Requires a builder that has not been built yet, because bifUri is set next and
            // build() follows.
            Assertions.checkState(!built)
            // Uri.parse runs only for a non-null preview string; otherwise bifUri is null.
            bifUri = data.thumbnailsPreview?.let { Uri.parse(it) }
        }
        // The metadata passed to buildSource is the same object delivered here.
        result.onContent(ContentData(sourceInfo, builder.build()))
    }
}
