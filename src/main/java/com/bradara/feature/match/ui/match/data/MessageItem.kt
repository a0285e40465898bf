/*
 * A non-match list entry that carries SuspendedTeamInfo, placed by date and page index like other
 * Items.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.common.datamodels.suspended.SuspendedTeamInfo
import java.util.Date

data class MessageItem(
    override val date: Date,
    override val pageIndex: Int,
    val messageInfo: SuspendedTeamInfo
) : Item(date, pageIndex)
