package com.bradara.feature.match.ui.match.matchunit

/** The size of a match unit card: medium (lists) or large (headers and featured cards). */
enum class MatchSize {
    M,
    L
}
