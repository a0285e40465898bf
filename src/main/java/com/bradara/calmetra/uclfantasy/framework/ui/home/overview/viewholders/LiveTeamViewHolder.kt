/*
 * Renders the live-team card on the home overview. load casts the card, stores it in liveTeamCard,
 * fills the header, points badge and button, and submits the playing players to a nested list
 * adapter. That adapter's row binder reads the stored card when it binds each row. Each row shows
 * a jersey, a name and points, styled by the sign of the points and by isMatchPosted, and row and
 * button clicks go to listener. onCardImpression reports one of two tracking constants chosen by
 * the same flag, so it reports nothing until load has run.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardVariant
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerInActionLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvLiveTeamBinding
import com.bradara.calmetra.uclfantasy.framework.helper.views.setOnSingleClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPtsTransKey
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.px
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewHeight
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.CardImpressionTrackable
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.getPlayerDetailComparator

class LiveTeamViewHolder(
    private val binding: UclfantasyLayoutOvLiveTeamBinding,
    private val trackCardImpressionCallback: (cardActionName: CardTrackConstant, cardBadgeName: String, position: Int) -> Unit,
    private val store: Store
) : BaseCardsViewHolder<Card>(binding.root),
    CardImpressionTrackable {

    /**
     * The latest card given to load, and null until then. Row binding, row clicks and impressions
     * read it when they run, so a row bound earlier reports the card that is current at click
     * time.
     */
    private var liveTeamCard: Card.LiveTeamCard? = null

    /**
     * Created lazily on first access, which the init block triggers. Each bind resets every icon
     * and size a recycled row may still carry before it applies this player's data.
     */
    private val livePlayerAdapter: SimpleListAdapter<UclfantasyItemPlayerInActionLayoutBinding, PlayerDetail> by lazy {
        SimpleListAdapter(UclfantasyItemPlayerInActionLayoutBinding::inflate,
            getPlayerDetailComparator(),
            { _, rowBinding, playerDetail ->
                with(rowBinding.incPlayerView) {
                    applyFeatureCardTextSize()
                    ivCaptain.hide()
                    ivRecover.hide()
                    ivRemove.hide()
                    ivSub.hide()
                    txtTitle.setBackgroundResource(R.drawable.uclfantasy_bg_pitch_player_name)
                    txtTitle.text = playerDetail.playerdisplayname
                    // Shows the points followed by a translated unit. getPtsTransKey picks the key
                    // from the value, and a lambda giving "pts" is passed along with it, so 7
                    // becomes "7 " plus that translation.
                    txtSubtitle.text =
                        playerDetail.livePlayerPoint.toString() + " " + store.getTranslation(
                            getPtsTransKey(
                                playerDetail.livePlayerPoint
                            )
                        ) { "pts" }
                    ivJersey.loadImage(playerDetail.jerseyUrl)
                    ivJersey.show()
                    // This must follow applyFeatureCardTextSize, which sets both text widths to
                    // MATCH_PARENT. These fixed 70.px widths replace that.
                    txtTitle.setViewWidth(70.px)
                    txtTitle.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    txtSubtitle.setViewWidth(70.px)
                    txtSubtitle.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    txtTitle.show()
                    txtSubtitle.show()

                    // Negative points win over posted state, so -2 on a posted card still gets the
                    // negative background with white text. Otherwise a posted card gets the
                    // calculation style and any other card gets the live style.
                    if (playerDetail.livePlayerPoint < 0) {
                        txtSubtitle.setBackgroundResource(R.drawable.uclfantasy_bg_pitch_player_point_in_negative)
                        txtSubtitle.setTextColor(
                            rowBinding.root.context.getContextCompactColor(R.color.uclfantasy_white)
                        )
                    } else if (liveTeamCard?.isMatchPosted == true) {
                        txtSubtitle.setBackgroundResource(R.drawable.uclfantasy_bg_pitch_player_points_calc)
                        txtSubtitle.setTextColor(
                            rowBinding.root.context.getContextCompactColor(R.color.uclfantasy_text05)
                        )
                    } else {
                        txtSubtitle.setBackgroundResource(R.drawable.uclfantasy_bg_pitch_player_pts_live)
                        txtSubtitle.setTextColor(
                            rowBinding.root.context.getContextCompactColor(R.color.uclfantasy_text05)
                        )
                    }
                    // The captain icon shows only when iscaptain is exactly 1; null or any other
                    // value hides it.
                    if (playerDetail.iscaptain != null && playerDetail.iscaptain == 1) ivCaptain.show() else ivCaptain.hide()
                }
                rowBinding.root.setOnSingleClickListener {
                    listener?.let {
                        // bindingAdapterPosition here is this card holder's position, not the
                        // row's. If no card is loaded, mdId falls back to 1 and isMatchPosted to
                        // false.
                        it.onPlayerClick(
                            playerDetail.playerid.toString(),
                            liveTeamCard?.mdId ?: 1,
                            bindingAdapterPosition,
                            liveTeamCard?.utCode,
                            liveTeamCard?.isMatchPosted ?: false
                        )
                    }
                }
            })
    }

    init {
        binding.rvLivePlayers.adapter = livePlayerAdapter
    }

    /**
     * Does nothing before the first load, because no card is stored yet.
     */
    override fun onCardImpression() {
        liveTeamCard?.let {
            cardImpressions(it)
        }
    }

    private fun cardImpressions(card: Card.LiveTeamCard) {
        // A posted card reports the point-calculation constant and any other card the live one.
        // Both pass NOT_SET's value as the badge name, plus this holder's position.
        if (card.isMatchPosted) {
            trackCardImpressionCallback(
                CardTrackConstant.CARD_LIVE_POINT_CALCULATION,
                CardVariant.NOT_SET.value,
                bindingAdapterPosition
            )
        } else {
            trackCardImpressionCallback(
                CardTrackConstant.CARD_LIVE,
                CardVariant.NOT_SET.value,
                bindingAdapterPosition
            )
        }
    }

    override fun load(data: Card) {
        // Only LiveTeamCard is accepted; any other Card throws ClassCastException here.
        val card = data as Card.LiveTeamCard
        liveTeamCard = card
        binding.tvTitle.setText(card.playerInActionLabel)
        // The badge is hidden when pts is null.
        binding.tvLivePoints.isVisible = card.pts != null
        binding.tvLivePoints.text = card.pts
        // Reattaches the nested adapter only if something cleared it after init.
        if (binding.rvLivePlayers.adapter == null) binding.rvLivePlayers.adapter = livePlayerAdapter
        livePlayerAdapter.submitList(card.playingPlayersList)
        binding.btnViewLeagues.text = card.buttonText
        // The click handler captures this card rather than liveTeamCard, and a null utCode is sent
        // as an empty string.
        binding.btnViewLeagues.setOnClickListener {
            listener?.let {
                it.onViewPoints(
                    card.mdId,
                    card.utCode.orEmpty(),
                    bindingAdapterPosition,
                    false,
                    card.isMatchPosted,
                    false
                )
            }
        }

        if (card.isMatchPosted) {
            binding.llPointCal.show()
            binding.tvPointCalLabel.text = card.pointCalculationTrans
            binding.tvPointCalStatus.text = card.pointCalcInProgressTrans
            binding.tvLivePoints.backgroundTintList =
                ColorStateList.valueOf(
                    binding.root.context.getContextCompactColor(R.color.uclfantasy_point_calculation_color)
                )
            // Rebinds rows 0 through playingPlayersList.size - 1, so the row binder re-reads
            // liveTeamCard.isMatchPosted. This applies the calculation style to rows that are
            // already shown.
            livePlayerAdapter.notifyItemRangeChanged(
                0,
                card.playingPlayersList.size,
                bundleOf()
            )
        } else {
            binding.llPointCal.hide()
            binding.tvLivePoints.backgroundTintList =
                ColorStateList.valueOf(
                    binding.root.context.getContextCompactColor(R.color.uclfantasy_support05)
                )
        }
    }

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvLiveTeamBinding {
            // attachToRoot is false so the RecyclerView can add the root view itself.
            return UclfantasyLayoutOvLiveTeamBinding.inflate(layoutInflater, parent, false)
        }
    }
}
