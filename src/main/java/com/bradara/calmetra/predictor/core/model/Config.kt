/*
 * Serializable config whose rulesTag is the editorialTag of the first "how-to-play" landing entry,
 * or null.
 */
package com.bradara.calmetra.predictor.core.model

import kotlinx.serialization.Serializable

@Serializable
data class Config(
    val menu: Menu?,
) {
    val rulesTag: String?
        get() = menu?.landingMenu?.firstOrNull {
            it.identifier == "how-to-play"
        }?.editorialTag
}
