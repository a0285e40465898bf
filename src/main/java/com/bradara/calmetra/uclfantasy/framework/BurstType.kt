package com.bradara.calmetra.uclfantasy.framework

/**
 * What made the app drop its cached game data: a change made on another platform (the mixed
 * preferences flag) or the user pulling to refresh.
 */
enum class BurstType {
    MIXED,
    PULL_TO_REFRESH
}
