package com.bradara.android.core.component.data.season

/**
 * Where a season stands: the running one, a past one, or one still to come.
 */
enum class SeasonStatusModel {
    ACTIVE,
    HISTORICAL,
    FUTURE,
}
