package com.bradara.calmetra.bracket.core.ui.groups

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.calmetra.bracket.core.ui.Status
import com.bradara.calmetra.bracket.core.ui.StatusType

/**
 * The badge a finished group shows in its header: the solid "correct" status mark.
 */
@Composable
fun GroupStatusDone(modifier: Modifier = Modifier) {
    Box(modifier) {
        Status(type = StatusType.CorrectSolid)
    }
}
