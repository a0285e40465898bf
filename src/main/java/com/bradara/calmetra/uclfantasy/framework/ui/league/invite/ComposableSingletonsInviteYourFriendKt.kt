/*
 * Draws a cross drawable as a 9 dp image, tinted with the icon tint of the current invite-friend
 * theme.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.invite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalInviteFriendTheme

@Composable
public fun renderCrossIcon() {
    // The tint is read from the composition local, so the icon takes the colour of whichever theme
    // encloses it and recomposes when that value changes.
    Image(painter = painterResource(R.drawable.uclfantasy_invite_your_friend_cross_icon),
        contentDescription = "Contact Icon",
        modifier = Modifier.size(9.dp),
        colorFilter = ColorFilter.tint(LocalInviteFriendTheme.current.iconTint))


}
