/*
 * Draws the cross drawable from app resources at a fixed 9 dp square, sized by the modifier rather
 * than by the drawable's own dimensions.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.league.invite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.weurofantasy.R

/**
 * Takes no parameters and keeps no state, so every call shows the same icon; any click handling
 * has to come from a wrapping composable.
 */
@Composable
fun inviteYourFriendCrossIcon() {
    Image(
        painter = painterResource(R.drawable.weurofantasy_invite_your_friend_cross_icon),
        contentDescription = "Contact Icon",
        modifier = Modifier.size(9.dp),
    )
}
