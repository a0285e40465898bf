package com.bradara.feature.standings.compose.all.model

/** The side of the legend that an entry is shown on. */
enum class LegendAlignment {
    LEFT,
    RIGHT,
}
