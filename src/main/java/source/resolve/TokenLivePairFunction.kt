/*
 * Joins a token string and a live detail into an android.util.Pair, token first, which is the
 * shape LiveSourceConsumer reads back through first and second.
 */
package source.resolve

import android.util.Pair

import com.alletec.doris.sdk.playback.PlaybackResponse

import io.reactivex.rxjava3.functions.BiFunction

object TokenLivePairFunction :
    BiFunction<String, PlaybackResponse.LiveDetail, Pair<String, PlaybackResponse.LiveDetail>> {
    override fun apply(
        tokens: String,
        liveDetail: PlaybackResponse.LiveDetail
    ): Pair<String, PlaybackResponse.LiveDetail> {
        return Pair(tokens, liveDetail)
    }
}
