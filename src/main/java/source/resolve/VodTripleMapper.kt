/*
 * Wraps parsed annotations into a triple with the token and VOD detail captured at construction,
 * matching the shape VodSourceConsumer accepts.
 */
package source.resolve

import com.alletec.doris.sdk.annotation.VttAnnotation
import com.alletec.doris.sdk.playback.PlaybackResponse

import io.reactivex.rxjava3.functions.Function

class VodTripleMapper(
    private val token: String,
    private val vodDetail: PlaybackResponse.VodDetail
) :
    Function<List<VttAnnotation>, Triple<String, PlaybackResponse.VodDetail, List<VttAnnotation>?>> {
    override fun apply(annotations: List<VttAnnotation>) = Triple(token, vodDetail, annotations)
}
