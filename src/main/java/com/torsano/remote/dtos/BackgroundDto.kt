package com.torsano.remote.dtos

import com.torsano.domain.entities.pages.PageBackground
import kotlinx.serialization.Serializable

/**
 * A page's background image; DEFAULT when the page has none.
 */
@Serializable
internal data class BackgroundDto(
    val url: String? = null,
) {
    fun toPageBackground(): PageBackground = PageBackground(url = url)

    fun toDomain(): PageBackground = toPageBackground()

    companion object {
        val DEFAULT = BackgroundDto()
    }
}
