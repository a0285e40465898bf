package com.bradara.feature.core.language

import android.content.Context

// Looks up a string resource by its entry name; null if there is no such resource.
fun Context.getStringOrNull(stringKey: String): String? {
    // Resource ids are never 0, so 0 means no match.
    val identifier = resources.getIdentifier(stringKey, DefType.STRING.literal(), packageName)
    return if (identifier == 0) null else getString(identifier)
}
