/*
 * A ConstraintLayout that inflates its generated binding into itself during construction and gives
 * itself match-parent width and wrap-content height.
 */
package com.bradara.android.core.component.ui.teamoverview

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.TeamOverviewViewBinding
import com.bradara.feature.core.loader.ImageLoader

class TeamOverviewView : ConstraintLayout {
    constructor(context: Context) : super(context)

    val binding: TeamOverviewViewBinding

    init {
        binding =
            TeamOverviewViewBinding.inflate(LayoutInflater.from(context), this)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
    }

    /**
     * Optional loaders for the home and away logos; both start null and nothing in this class
     * reads them.
     */
    var homeLogoLoader: ImageLoader? = null
    var awayLogoLoader: ImageLoader? = null
}
