/*
 * Holds one composable lambda that draws the cross icon at 9 dp. The lambda is created once, and
 * the getter hands every caller that same instance.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R

internal object ComposableSingletonsNewManagerAddedBottomSheetKt {
    /**
     * Built once when the object is first used. The Image's default scaling fits the drawable
     * inside the 9 dp box.
     */
    private val storedCrossIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.uclfantasy_invite_your_friend_cross_icon),
            contentDescription = "Contact Icon",
            modifier = Modifier.size(9.dp)
        )
    }

    fun getCrossIcon(): @Composable () -> Unit {
        return storedCrossIcon
    }
}
