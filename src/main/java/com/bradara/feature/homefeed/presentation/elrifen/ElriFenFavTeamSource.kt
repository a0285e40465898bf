/*
 * A single shared instance holds at most one pending dialog payload until the service reads and
 * clears it.
 */
package com.bradara.feature.homefeed.presentation.elrifen

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ElriFenFavTeamSource @Inject constructor() {
    var pendingDialogData: ElriFenFavTeamDialogData? = null
}
