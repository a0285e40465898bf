/*
 * Shared Json setup that skips unknown keys and uses property defaults for unusable input values.
 */
package com.bradara.feature.core.utils.serialization

import kotlinx.serialization.json.Json

object JsonSerializer {

    val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }
}
