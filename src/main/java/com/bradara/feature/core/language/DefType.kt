package com.bradara.feature.core.language

/**
 * The resource types looked up by name (Resources.getIdentifier's defType).
 */
enum class DefType {
    STRING,
    DRAWABLE,
    COLOR;

    /** The type as getIdentifier takes it, e.g. "string". */
    fun literal(): String = name.lowercase()
}
