/*
 * Lists the four ways a top title may be displayed, including EMPTY.
 */
package com.bradara.feature.common.datamodels.history

enum class TopTitleDisplayType {
    SEASON,
    ROUND_LEG,
    SEASON_ROUND_LEG,
    EMPTY;
}
