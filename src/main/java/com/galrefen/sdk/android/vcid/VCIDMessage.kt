package com.galrefen.sdk.android.vcid

import com.alletec.doris.sourceresolver.ResolvableSource

/**
 * A VCID message from the PubNub channel (parsed by Gson): where and how long to show the viewer's
 * id over the content it names. The shown text is the subject of the viewer's auth token, set in
 * [claims] once the token is known.
 */
internal class VCIDMessage(
    private val contentId: String? = null,
    private val position: PubNubVcidPosition? = null,
    private val duration: Double? = null,
) {

    var claims: String? = null

    enum class PubNubVcidPosition {
        SHOW_TOP_LEFT,
        SHOW_TOP_RIGHT,
        SHOW_BOTTOM_RIGHT,
        SHOW_BOTTOM_LEFT,
        SHOW_CENTER,
        SHOW_ROTATING
    }

    fun matches(source: ResolvableSource): Boolean = contentId == source.id

    fun position(): PubNubVcidPosition? = position

    /** In seconds; null when the message gives none. */
    fun duration(): Double? = duration

    fun text(): String? = claims?.takeIf { it.isNotEmpty() }
}
