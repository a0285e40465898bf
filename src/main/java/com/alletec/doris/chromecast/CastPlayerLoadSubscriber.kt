/*
 * Consumes a pair of content data and cast custom data, takes the content's source, and puts the
 * custom data into a Bundle under the key that CastPlayer.loadSource reads.
 */
package com.alletec.doris.chromecast

import android.os.Bundle
import com.alletec.doris.sourceresolver.data.CastCustomData
import com.alletec.doris.sourceresolver.data.ContentData
import io.reactivex.rxjava3.functions.Consumer

internal class CastPlayerLoadSubscriber constructor() : Consumer<Pair<ContentData, CastCustomData>> {
    override fun accept(t: Pair<ContentData, CastCustomData>) {
        val (contentData, castCustomData) = t

        val source = contentData.source
        val bundle = Bundle().apply {
            putSerializable("KEY_CAST_CUSTOM_DATA_EXTRA", castCustomData)
        }
        throw NullPointerException()
    }
}
