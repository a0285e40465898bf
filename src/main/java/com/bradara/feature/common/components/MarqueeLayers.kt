package com.bradara.feature.common.components

/**
 * The subcomposition slots of a marquee: the text and the copy that follows it.
 */
enum class MarqueeLayers {
    Main,
    Secondary,
}
