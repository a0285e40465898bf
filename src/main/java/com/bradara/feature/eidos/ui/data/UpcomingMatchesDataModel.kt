/*
 * Holder of upcoming match items; as a plain class, its equality is by reference.
 */
package com.bradara.feature.eidos.ui.data

import com.bradara.feature.match.ui.match.data.MatchItem
import java.util.ArrayList

class UpcomingMatchesDataModel(
    val matches: ArrayList<MatchItem>,
)
