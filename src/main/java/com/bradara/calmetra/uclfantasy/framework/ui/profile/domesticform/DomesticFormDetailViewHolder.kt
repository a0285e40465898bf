/*
 * Binds one domestic match row: team names, scores, a date-and-competition line, the minutes
 * played or a translated did-not-play label, and a nested list of event icons. Each holder creates
 * its nested event adapter once. The adapter is reused across rebinds, and load refills it with
 * the current row's events every time.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.domesticform

import androidx.core.view.isGone
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDomesticFormDetailBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDomesticFormMatchEventsBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleRecyclerViewAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage

class DomesticFormDetailViewHolder(
    private val binding: UclfantasyItemDomesticFormDetailBinding,
    private val store: Store,
) : BaseViewHolder<DomesticFormUiModel>(binding.root) {

    /**
     * The count text is hidden when the count is 1 or less. Repeated single events therefore
     * appear as bare icons, while a collapsed event shows its total. For example, Goal(count = 3)
     * shows the goal icon with "3".
     */
    private val eventAdapter = SimpleRecyclerViewAdapter(
        UclfantasyItemDomesticFormMatchEventsBinding::inflate,
        { _: Int, rowBinding: UclfantasyItemDomesticFormMatchEventsBinding, data: DomesticFormEvent ->
            rowBinding.tvEventCount.isGone = data.count <= 1
            rowBinding.tvEventCount.text = data.count.toString()
            // This when is an expression with no else branch, so it must cover every
            // DomesticFormEvent subtype. Adding a subtype requires adding an icon here.
            rowBinding.ivImage.loadImage(
                when (data) {
                    is DomesticFormEvent.Assists -> {
                        R.drawable.uclfantasy_ic_domestic_form_assists
                    }

                    is DomesticFormEvent.Goal -> {
                        R.drawable.uclfantasy_ic_domestic_form_goals
                    }

                    is DomesticFormEvent.RedCard -> {
                        R.drawable.uclfantasy_ic_domestic_form_red_card
                    }

                    is DomesticFormEvent.YellowCard -> {
                        R.drawable.uclfantasy_ic_domestic_form_yellow_card
                    }
                }
            )
        },
    )

    override fun load(data: DomesticFormUiModel) {
        binding.tvHTeam.text = data.homeTeamDisplayName
        binding.tvATeam.text = data.awayTeamDisplayName

        // The team whose id equals teamId is shown in bold: the away name when teamId matches
        // atId, the home name when it matches htId. If neither matches, both names stay normal.
        // Both views are styled on every bind, because a recycled holder still carries the
        // previous row's styles.
        when (data.teamId) {
            data.atId -> {
                binding.tvHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_TeamTextStyle)
                binding.tvATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_TeamTextStyle_Bold)
            }

            data.htId -> {
                binding.tvATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_TeamTextStyle)
                binding.tvHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_TeamTextStyle_Bold)

            }

            else -> {
                binding.tvATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_TeamTextStyle)
                binding.tvHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_TeamTextStyle)
            }
        }

        binding.tvScoreH.text = data.homeScore
        binding.tvScoreA.text = data.awayScore

        // A missing date or competition is shown as "-", for example "-  ·  -" when both are null.
        binding.tvDateAndLeague.text = String.format(
            "%s  ·  %s", data.kickOffFormattedLocalDateTime ?: "-", data.competitionName ?: "-"
        )

        // Null or zero minutes count as not played. For example, 90 shows "90'", while 0 or null
        // shows the text for the key "matchNotPlayed", with "Did not play" supplied as its
        // default. The text style changes along with the text.
        if ((data.minutesPlayedOfficial ?: 0) > 0) {
            binding.tvMatchMins.text = "${data.minutesPlayedOfficial ?: 0}'"
            binding.tvMatchMins.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_MatchMinuteTextStyle)
        } else {
            binding.tvMatchMins.text =
                store.getTranslation("matchNotPlayed") { "Did not play" }
            binding.tvMatchMins.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_DidNotPlayTextStyle)
        }

        // The adapter is attached only on the first bind, so later rebinds do not set it again.
        // setData then replaces the events with those of the current row.
        if (binding.rvMatchEvents.adapter == null) {
            binding.rvMatchEvents.adapter = eventAdapter
        }

        eventAdapter.setData(data.domesticFormEvents)
    }
}
