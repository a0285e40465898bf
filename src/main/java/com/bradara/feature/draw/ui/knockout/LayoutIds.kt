package com.bradara.feature.draw.ui.knockout

/**
 * Layout ids of the knockout pair: the two team slots are placed against the sides of the "vs" text.
 */
enum class LayoutIds {
    VS_TEXT,
    HOME_TEAM,
    AWAY_TEAM,
}
