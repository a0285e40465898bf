package com.bradara.feature.playerranking.api.models

/** The keys of a team's logo URLs by size. */
enum class LogoSize {
    SMALL,
    MEDIUM,
    LARGE
}
