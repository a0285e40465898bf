/*
 * Renders a head-to-head summary card with Android views. The init block inflates a generated
 * binding into this ConstraintLayout and gives it full-width, wrap-height layout params. bind then
 * fills the card from a HeadToHeadViewModel and a Compose Theme. It first sets the background, the
 * title and border visibility and the vertical margins from the model's uiConfig, then the team
 * names, logo placeholders, win and draw counts with plural labels, and goal totals. The logo
 * loaders stay in public fields after each bind. Every branch in bind sets its value in both
 * cases, so calling bind again overwrites all earlier state.
 */
package com.bradara.android.core.component.ui.headtohead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.HeadToHeadViewBinding
import com.bradara.euro2016.R
import com.bradara.feature.core.loader.ImageLoader
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.features.datacard.components.HeadToHeadUiConfig
import com.bradara.features.datacard.components.HeadToHeadViewModel

@Deprecated("")
class HeadToHeadView(context: Context) : ConstraintLayout(context) {
    val binding: HeadToHeadViewBinding
    var homeTeamLoader: ImageLoader? = null
    var awayTeamLoader: ImageLoader? = null

    init {
        // The two-argument inflate uses this view as the parent of the inflated layout.
        binding = HeadToHeadViewBinding.inflate(LayoutInflater.from(context), this)
        // ConstraintLayout.LayoutParams extends MarginLayoutParams, so the margin cast in bind can
        // match these params.
        this.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bind(viewModel: HeadToHeadViewModel, theme: Theme) {
        val config = viewModel.uiConfig
        binding.root.run {
            // Theme colours are Compose Color values, so toArgb converts them to the packed ARGB
            // int the View API expects.
            setBackgroundColor(theme.colors.elevation.background.toArgb())
            setTitleVisibility(config)
            //Border
            val visibility = if (config.displayTopBottomBorder) VISIBLE else GONE
            findViewById<View>(R.id.top_border)?.visibility = visibility
            findViewById<View>(R.id.bottom_border)?.visibility = visibility

            (layoutParams!! as? MarginLayoutParams)?.apply {
                // spacing_xs2 is copied to both top and bottom margins. The else branch zeroes
                // both, which clears margins left by an earlier bind.
                if (config.addBottomMargin) {
                    topMargin = resources.getDimensionPixelSize(R.dimen.spacing_xs2)
                    bottomMargin = topMargin
                } else {
                    bottomMargin = 0
                    topMargin = 0
                }
                // Setting the same params object again makes the view request a new layout, so the
                // changed margins take effect.
                this@HeadToHeadView.layoutParams = this
            }

            //Team names
            // The view model's members hold other values than their names say (see
            // HeadToHeadViewModelImpl): title is the home team's name, homeTeamName the away
            // team's; homeTeamScore and drawCount are the home and away wins, awayTeamScore the
            // draws, awayWinCount and homeWinCount the home and away goals.
            binding.homeTeamName.text = viewModel.title
            binding.awayTeamName.text = viewModel.homeTeamName
            // The loaders are kept in fields so they stay reachable after bind returns.
            homeTeamLoader = viewModel.homeLogoLoader
            awayTeamLoader = viewModel.awayLogoLoader

            //Team Logos
            homeTeamLoader?.showPlaceholder(binding.homeTeamLogo)
            // bind only shows placeholders here. A null loader leaves that logo view untouched.
            awayTeamLoader?.showPlaceholder(binding.awayTeamLogo)

            //Stats
            val homeScore = viewModel.homeTeamScore
            // The local names follow the target views, not the source members. For example,
            // awayTeamScore takes drawCount's value.
            val awayTeamScore = viewModel.drawCount
            val drawCount = viewModel.awayTeamScore

            binding.homeWinsCount.text = homeScore.toString()
            binding.awayWinsCount.text = awayTeamScore.toString()
            binding.drawCount.text = drawCount.toString()

            //Labels
            binding.homeWinsLabel.text = resources.getQuantityString(R.plurals.core_lib_club_stats_wins, homeScore)
            // getQuantityString picks the plural form from the count. In English, 1 selects the
            // "one" form and 0 or 3 select "other".
            binding.awayWinsLabel.text = resources.getQuantityString(R.plurals.core_lib_club_stats_wins, awayTeamScore)
            binding.drawLabel.text = resources.getQuantityString(R.plurals.core_lib_club_stats_draws, drawCount)

            //Goals
            binding.homeGoals.text = viewModel.awayWinCount.toString()
            // Goal totals are shown as bare integers, with no plural label.
            binding.awayGoals.text = viewModel.homeWinCount.toString()
        }
    }

    /**
     * GONE removes the title from the layout entirely when the config turns it off.
     */
    private fun setTitleVisibility(config: HeadToHeadUiConfig) {
        if (config.showtitle) {
            binding.title.visibility = VISIBLE
        } else {
            binding.title.visibility = GONE
        }
    }
}
