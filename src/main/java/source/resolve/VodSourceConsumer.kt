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
    /**
     * Token and detail must be non-null or this throws; annotations may be null.
     */
    override fun accept(triple: Triple<String, PlaybackResponse.VodDetail, List<VttAnnotation>?>) {
        val token = triple.first!!
        val detail = triple.second!!
        val annotations = triple.third
        val streamInfo = detail.b
        val data = detail.a
        // Same fallback as live but through d: true first, false only when that returns null.
        val mediaFormat = PlaybackServicePolicy.d(true, streamInfo)
            ?: PlaybackServicePolicy.d(false, streamInfo)
        val sourceInfo = ContentMetadata.Builder().apply {
            a = data.id.toString()
            b = data.title
            c = data.description
            e = data.thumbnailUrl
            h = data.duration
            d = data.thumbnailsPreview
            // Null annotations leave i null; a time of 12 becomes 12000.
            i = annotations?.map {
                // Annotation times are in seconds, the metadata expects milliseconds
                ContentAnnotation(it.a * 1000, it.b, it.c)
            }
            // The watermark is optional here, unlike live, which always builds one.
            j = streamInfo.watermark?.let {
                ContentWatermark(
                    it.imageUrl,
                    it.display.dimension,
                    it.position,
                    it.display.percentage
                )
            }
            // Skip marker times are copied unchanged; null markers leave k null.
            k = streamInfo.skipMarkers?.map { marker ->
                ContentSkipMarker(
                    marker.startTimeMs,
                    marker.stopTimeMs,
                    marker.skipMarkerType
                )
            }
            // Set to false here and to true in the live consumer.
            f = false
        }.a()
        val builder = sourceResolver.g(
            resolvableSource,
            token,
            detail.a,
            mediaFormat,
            sourceInfo
        ).apply {
            Assertions.f(!q)
            // Uri.parse runs only for a non-null preview string; otherwise k is null.
            k = data.thumbnailsPreview?.let { Uri.parse(it) }
        }
        result.a(ContentData(builder.a(), sourceInfo))
    }
}
