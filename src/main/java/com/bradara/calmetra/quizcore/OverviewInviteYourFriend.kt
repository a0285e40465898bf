/*
 * A sealed set of two image kinds, background and icon, each wrapping a drawable resource id.
 */
package com.bradara.calmetra.quizcore

sealed class OverviewInviteYourFriend {
    data class ImageBackground(val drawableResId: Int) : OverviewInviteYourFriend()
    data class ImageIcon(val drawableResId: Int) : OverviewInviteYourFriend()
}
