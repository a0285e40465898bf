package source.resolve

import android.util.Pair

import com.alletec.doris.sdk.annotation.VttAnnotation
import com.alletec.doris.sdk.annotation.VttAnnotationSource
import com.alletec.doris.sdk.playback.PlaybackResponse
import com.bradara.ucl.di.startup.initializer.DispatchAdapter
import com.galrefen.sdk.android.source.SourceResolverImpl

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a token and VOD detail into a triple, parsing annotations only when thumbnails exist.
 */
class VodAnnotationFetcher(
    private val sourceResolver: SourceResolverImpl
) :
    Function<Pair<String, PlaybackResponse.VodDetail>, Single<Triple<String, PlaybackResponse.VodDetail, List<VttAnnotation>?>>> {

    override fun apply(pair: Pair<String, PlaybackResponse.VodDetail>): Single<Triple<String, PlaybackResponse.VodDetail, List<VttAnnotation>?>> {
        val token = pair.first
        val vodDetail = pair.second
        // Titles and thumbnails go in as null when b or its annotations are null.
        val annotationSource =
            VttAnnotationSource(
                vodDetail.b?.annotations?.titles,
                vodDetail.b?.annotations?.thumbnails
            )
        // Skip parsing if there are no thumbnails
        return if (vodDetail.b?.annotations?.thumbnails.isNullOrEmpty()) {
            // The third element is null rather than an empty list, so the consumer leaves the
            // annotation metadata unset.
            Single.just(Triple(token, vodDetail, null))
        } else {
            // Case 14 of the shared adapter parses the annotation source with the given parser
            Single.create(
                DispatchAdapter(14, annotationSource, sourceResolver.f)
            ).map(VodTripleMapper(token, vodDetail))
        }
    }
}
