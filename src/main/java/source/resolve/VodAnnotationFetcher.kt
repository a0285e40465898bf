/*
 * Turns a token and VOD detail pair into a Single of a triple that adds parsed VTT annotations.
 * When the stream info has no thumbnails, the third slot is null and nothing is fetched. Otherwise
 * parseAnnotations fetches and parses the tracks inside Single.create, and VodTripleMapper puts
 * the token and detail back beside the list. A null third slot means parsing was skipped. An empty
 * list means the source url was missing or its fetch returned null. VodSourceConsumer keeps these
 * two cases apart in the metadata.
 */
package source.resolve

import android.util.Pair

import com.alletec.doris.sdk.annotation.VttAnnotation
import com.alletec.doris.sdk.annotation.VttAnnotationParserImpl
import com.alletec.doris.sdk.annotation.VttAnnotationSource
import com.alletec.doris.sdk.playback.PlaybackResponse
import com.galrefen.sdk.android.source.SourceResolverImpl

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Function

class VodAnnotationFetcher(
    private val sourceResolver: SourceResolverImpl
) :
    Function<Pair<String, PlaybackResponse.VodDetail>, Single<Triple<String, PlaybackResponse.VodDetail, List<VttAnnotation>?>>> {

    override fun apply(pair: Pair<String, PlaybackResponse.VodDetail>): Single<Triple<String, PlaybackResponse.VodDetail, List<VttAnnotation>?>> {
        val token = pair.first
        val vodDetail = pair.second
        val annotationSource =
            VttAnnotationSource(
                vodDetail.streamInfo?.annotations?.titles,
                vodDetail.streamInfo?.annotations?.thumbnails
            )
        // Skip parsing if there are no thumbnails
        return if (vodDetail.streamInfo?.annotations?.thumbnails.isNullOrEmpty()) {
            // Null, not an empty list, marks that no parsing was attempted, so the metadata's
            // annotations stay null downstream.
            Single.just(Triple(token, vodDetail, null))
        } else {
            // Nothing is fetched until the Single is subscribed; the mapper then restores the
            // token and detail captured here.
            Single.create { emitter -> parseAnnotations(annotationSource, sourceResolver.vttParser, emitter) }
                .map(VodTripleMapper(token, vodDetail))
        }
    }
}

/**
 * Fetches and parses the titles track and, when there is one, the extended (thumbnail) track, on
 * the subscribing thread.
 */
private fun parseAnnotations(
    source: VttAnnotationSource,
    parser: VttAnnotationParserImpl,
    emitter: SingleEmitter<List<VttAnnotation>>
) {
    // This read sits outside the try, so the catch below does not cover it.
    val text = source.url
    try {
        val annotationsUrl = source.extendedUrl
        if (text.isNullOrEmpty()) {
            emitter.onSuccess(emptyList())
            return
        }

        // A null fetch ends with an empty list, not an error.
        val rawAnnotations = parser.fetcher.fetch(text)
        if (rawAnnotations == null) {
            emitter.onSuccess(emptyList())
            return
        }

        val rawMap = VttAnnotationParserImpl.parse(rawAnnotations)
        // The extended track is optional: a missing URL or a null fetch leaves this map null, and
        // every entry then keeps only base values.
        val rawExtendedAnnotationsMap = if (!annotationsUrl.isNullOrEmpty()) {
            val rawExtendedAnnotations = parser.fetcher.fetch(annotationsUrl)
            if (rawExtendedAnnotations != null) {
                VttAnnotationParserImpl.parse(rawExtendedAnnotations)
            } else {
                null
            }
        } else null

        // Entries are keyed by the base map only. If key 3 exists in both maps, it takes its time
        // and third field from the extended entry. If key 4 is absent there, it keeps its own time
        // and gets an empty third field. Keys found only in the extended map are dropped.
        val parsedAnnotations = rawMap.map { (i, rawAnnotation) ->
            val rawExtendedAnnotation = rawExtendedAnnotationsMap?.get(i)
            VttAnnotation(
                rawExtendedAnnotation?.time ?: rawAnnotation.time,
                rawAnnotation.text,
                rawExtendedAnnotation?.text.orEmpty(),
            )
        }

        emitter.onSuccess(parsedAnnotations)
    } catch (e: Exception) {
        // Any exception from fetching or parsing becomes the Single's error instead of a partial
        // list.
        emitter.onError(e)
    }
}
