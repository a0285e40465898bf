/*
 * Runs one JSON template through VideoDetailDataJsonAdapter twice, once without and once with the
 * url pair. The Date adapter is registered because firstPublicationDate is an RFC 3339 timestamp.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Date

/** A video story as the search returns it: the provider name read, the stream url not in the JSON. */
class VideoDetailDataTest {

    private val adapter = VideoDetailDataJsonAdapter(
        Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()
    )

    /**
     * The caller passes either nothing or complete pairs ending in a comma, spliced in after
     * summary, so the object stays valid JSON either way.
     */
    private fun json(url: String) = """{"id":"v1","title":"T","summary":"S",$url"files":{},
        "attributes":{"firstPublicationDate":"2024-05-01T10:00:00Z",
        "main":{"kind":"Highlights","providerName":"Studio"}}}"""

    @Test
    fun readsTheProviderNameWithOrWithoutAUrl() {
        val withoutUrl = adapter.fromJson(json(""))!!
        assertEquals("Studio", withoutUrl.attributes.main.providerName)
        // headline comes back as the kind value nested under attributes.main.
        assertEquals("Highlights", withoutUrl.headline)
        assertNull(withoutUrl.url)
        assertNull(withoutUrl.hlsStreamUrl)
        // hlsStreamUrl stays null even when the JSON holds it, so that key is not read from the
        // payload, while url is.
        val withUrl = adapter.fromJson(json("\"url\":\"https://u\",\"hlsStreamUrl\":\"x\","))!!
        assertEquals("https://u", withUrl.url)
        assertNull(withUrl.hlsStreamUrl)
    }
}
