package com.bradara.feature.common.datamodels.general

/**
 * The football confederation a team belongs to, as the team data names it.
 */
enum class Confederation {
    UEFA,
    CONMEBOL,
    CONCACAF,
    CAF,
    AFC,
    OFC
}
