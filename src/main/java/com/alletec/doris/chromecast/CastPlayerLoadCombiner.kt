/*
 * Combines content data and its cast custom data into one Pair, unchanged, as an RxJava BiFunction
 * for joining the two results.
 */
package com.alletec.doris.chromecast

import com.alletec.doris.sourceresolver.data.CastCustomData
import com.alletec.doris.sourceresolver.data.ContentData
import io.reactivex.rxjava3.functions.BiFunction

internal class CastPlayerLoadCombiner() : BiFunction<ContentData, CastCustomData, Pair<ContentData, CastCustomData>> {
    override fun apply(data: ContentData, castCustomData: CastCustomData): Pair<ContentData, CastCustomData> {
        return Pair(data, castCustomData)
    }
}
