/*
 * Combines an auth token and a VOD detail into one android.util.Pair, in that order, so both can
 * travel down one stream.
 */
package source.resolve

import android.util.Pair

import com.alletec.doris.sdk.playback.PlaybackResponse

import io.reactivex.rxjava3.functions.BiFunction

object AuthTokenVodPairFunction :
    BiFunction<String, PlaybackResponse.VodDetail, Pair<String, PlaybackResponse.VodDetail>> {
    override fun apply(authToken: String, vodDetail: PlaybackResponse.VodDetail) = Pair(authToken, vodDetail)
}
