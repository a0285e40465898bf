package com.bradara.feature.match.ui.data.legacy

/** One team's score in a match: the total, and the aggregate and penalty scores when there are any. */
interface TeamScoreDataModel {
    val aggregate: Int?
    val penalty: Int?
    val total: Int
}
