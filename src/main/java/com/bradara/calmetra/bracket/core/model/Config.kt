/*
 * Serializable wrapper around the menu. rulesTag returns the editorial tag of the first landing
 * entry whose identifier is how-to-play, otherwise null.
 */
package com.bradara.calmetra.bracket.core.model

import kotlinx.serialization.Serializable

@Serializable
data class Config(
    val menu: Menu?,
) {
    val rulesTag: String?
        get() =
            menu
                ?.landingMenu
                ?.firstOrNull { it.identifier == "how-to-play" }
                ?.editorialTag
}
