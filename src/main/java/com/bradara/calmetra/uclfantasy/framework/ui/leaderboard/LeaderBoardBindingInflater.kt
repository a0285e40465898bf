/*
 * Inflates the leaderboard fragment's view binding; as a Function3 object it can be passed
 * wherever an (inflater, parent, attach) factory is expected, and it forwards all three arguments
 * unchanged to the generated inflate.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLeaderBoardBinding

internal object LeaderBoardBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, UclfantasyFragmentLeaderBoardBinding> {

    override fun invoke(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): UclfantasyFragmentLeaderBoardBinding =
        UclfantasyFragmentLeaderBoardBinding.inflate(layoutInflater, container, attachToParent)
}
