package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/**
 * How a story page is shared. The settings and page DTOs carry it by name.
 */
@Serializable
enum class ShareMethod {
    LINK;

    companion object {
        /** The constant with this name; an unknown name gives LINK. */
        fun fromName(name: String?): ShareMethod = entries.firstOrNull { it.name == name } ?: LINK

        fun fromString(name: String?): ShareMethod = fromName(name)
    }
}
