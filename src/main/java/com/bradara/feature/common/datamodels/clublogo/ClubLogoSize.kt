package com.bradara.feature.common.datamodels.clublogo

/**
 * Size category of a club logo: small, medium or large.
 */
enum class ClubLogoSize {
    S,
    M,
    L
}
