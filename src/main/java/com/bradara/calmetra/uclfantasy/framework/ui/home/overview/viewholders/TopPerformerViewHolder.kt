/*
 * Binds the overview list's top-performer card into its inflated layout. load casts the generic
 * Card to Card.TopPerformerCard, reports an impression, fills the fixed labels, then shows either
 * one player tile or a no-player message depending on whether topPerformerPlayer is null. The
 * player tile reuses a shared player view, so its sizes, backgrounds, icons and click handler are
 * all set here on each bind.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardVariant
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvTopPerformerBinding
import com.bradara.calmetra.uclfantasy.framework.helper.views.setOnSingleClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewHeight
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

class TopPerformerViewHolder(
    private val binding: UclfantasyLayoutOvTopPerformerBinding,
    private val trackCardImpressionCallback: (CardTrackConstant,String, position: Int) -> Unit
) : BaseCardsViewHolder<Card>(binding.root) {

    override fun load(data: Card) {
        // Any other Card subtype passed in fails this cast with a ClassCastException, so the
        // adapter must route only top-performer cards here.
        data as Card.TopPerformerCard
        val summary: PlayerDetail? = data.topPerformerPlayer
        // Fires on every call to load, so rebinding the same position reports the impression
        // again.
        trackCardImpressionCallback(CardTrackConstant.CARD_TOP_PERFORMER, CardVariant.VIEW_TEAM.value, bindingAdapterPosition)
        binding.tvLabelNoPlayerPlayed.text = data.noPlayerInPlayTodayText
        binding.tvPointCalLabel.text = data.ptsCalcInProggText
        binding.tvPointCalStatus.text = data.inProgText
        // A null player switches the whole card to the empty state in the else branch.
        if (summary!=null){
            binding.tvLabelNoPlayerPlayed.hide()
            binding.tvTitleLabel.show()
            binding.tvLabelTopPerformer.show()
            binding.inclMomPlayer.show()


            binding.tvTitleLabel.text = data.yourTeamText
            binding.tvLabelTopPerformer.text = data.topPerformerText
            binding.btnViewLeagues.text = data.viewTeamText

            // The player-of-the-match icon appears for any non-zero value: mom = 2 shows it, while
            // null or 0 hides it.
            if (summary.mom != null &&
                summary.mom != 0){
                binding.inclMomPlayer.incPlayerView.ivMom.show()
            } else{
                binding.inclMomPlayer.incPlayerView.ivMom.hide()
            }


            binding.inclMomPlayer.incPlayerView.apply {
                ivJersey.show()

                // Sizes, margin and styling are set on every bind rather than left to the layout,
                // giving the shared player view this card's fixed 70-by-18/16 text boxes and
                // 54-square jersey.
                txtTitle.setViewHeight(18.getPx())
                txtSubtitle.setViewHeight(16.getPx())

                txtTitle.setViewWidth(70.getPx())
                txtSubtitle.setViewWidth(70.getPx())

                ivJersey.setViewWidth(54.getPx())
                ivJersey.setViewHeight(54.getPx())

                // The negative value passed through getPx pulls the jersey's right edge inward.
                ivJersey.updateMargin(right = (-9).getPx())

                txtTitle.text = summary.playerdisplayname
                // With overallPoints 42 and ptsText "pts" the subtitle reads "42 pts".
                txtSubtitle.text = "%s %s".format(data.overallPoints, data.ptsText)

                txtSubtitle.show()
                txtTitle.show()

                txtTitle.setBackgroundResource(R.drawable.uclfantasy_bg_pitch_player_name)
                txtSubtitle.setBackgroundResource(R.drawable.uclfantasy_bg_pitch_player_points_calc)

                txtSubtitle.setTextColor(binding.root.context.getContextCompactColor(R.color.uclfantasy_black))

                // Passing the current typeface keeps its font family and only adds bold.
                txtSubtitle.setTypeface(txtSubtitle.typeface, Typeface.BOLD)

                ivJersey.loadImage(summary.jerseyUrl)

                // Only the exact value 1 marks a captain; every other value hides the badge.
                if (summary.iscaptain == 1) {
                    ivCaptain.show()
                } else {
                    ivCaptain.hide()
                }

                // Substitution and edit controls stay hidden here whatever the player data says.
                ivSub.hide()
                ivRemove.hide()
                ivRecover.hide()

                // A null playerid or a null listener makes the tap do nothing;
                // bindingAdapterPosition is read when the tap happens, not at bind time.
                root.setOnSingleClickListener {
                    summary.playerid?.toInt()?.let {
                        listener?.onPlayerClick(
                            it.toString(),
                            data.mdId,
                            bindingAdapterPosition,
                            data.utCode, false
                        )
                    }
                }
            }
        }else{
            // Title texts set above stay assigned but hidden; only the no-player label remains
            // visible.
            binding.tvLabelNoPlayerPlayed.show()
            binding.tvTitleLabel.hide()
            binding.tvLabelTopPerformer.hide()
            binding.inclMomPlayer.hide()
        }

    }

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvTopPerformerBinding {
            // Passing false leaves attaching the view to the RecyclerView rather than to the
            // inflater.
            return UclfantasyLayoutOvTopPerformerBinding.inflate(layoutInflater, parent, false)
        }
    }
}
