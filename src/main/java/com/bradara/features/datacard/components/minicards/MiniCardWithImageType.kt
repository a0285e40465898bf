package com.bradara.features.datacard.components.minicards

/** What a mini card with an image opens. */
enum class MiniCardWithImageType {
    LINEUPS,
    STATS,
}
