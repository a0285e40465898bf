/*
 * Binds a deadline card in the home overview list. It shows a countdown to the card's deadline,
 * the title and button texts, and, when the card carries players, a nested list of those players
 * with status icons and accent colors. load casts the card and stores it for later click and
 * impression handling. It then starts a DeadlineTimer whose tick callback writes the digits and
 * unit labels, and fills the views. The timer is kept in a field, so a rebind cancels the previous
 * one and onRecycled stops it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardVariant
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.overview.TeamCardEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.getPlayerStatusFullText
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemOvTeamCardPlayerBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutCardDeadlineNewBinding
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.helper.views.setOnSingleClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getDayHrMin
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.hundred
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadProfilePicture
import com.bradara.calmetra.uclfantasy.framework.ui.common.ones
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.tens
import com.bradara.calmetra.uclfantasy.framework.ui.common.toDate
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.CardImpressionTrackable
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.getPlayerDetailComparator
import com.bradara.calmetra.uclfantasy.framework.ui.team.adapter.getPlayerStatusIconAndAccent

import java.util.Calendar

class DeadlineCardViewHolder(
    private val binding: UclfantasyLayoutCardDeadlineNewBinding,
    private val store: Store,
    private val trackCardImpressionCallback: (cardType: CardTrackConstant, variant: String, position: Int) -> Unit
) :
    BaseCardsViewHolder<Card>(
        binding.root
    ), CardImpressionTrackable {

    /**
     * At most one countdown per holder. It is replaced on each startTimer and cleared on recycle,
     * so no old timer keeps writing into reused views.
     */
    private var timer: DeadlineTimer? = null
    /**
     * Last bound card, read later by onCardImpression and the player click handler. It stays null
     * until load runs.
     */
    private var data: Card.ManageTeamCard? = null
    /**
     * Matchday passed with player clicks. It holds 1 until the first load overwrites it.
     */
    private var currentMatchDayId: Int = 1

    /**
     * Created on first access, which happens in init, and reused across binds. Items are diffed
     * with getPlayerDetailComparator.
     */
    private val adapter: SimpleListAdapter<UclfantasyItemOvTeamCardPlayerBinding, PlayerDetail> by lazy {
        SimpleListAdapter(
            inflate = UclfantasyItemOvTeamCardPlayerBinding::inflate,
            itemComparator = getPlayerDetailComparator(),
            onBind = { i, binding, item ->
                binding.apply {
                    val ivAvatar = ivAvatar
                    ivAvatar.loadProfilePicture(
                        item.playerImageUrl
                    )
                    txtPlayerName.text = item.playerdisplayname
                    txtPlayerStatus.text = item.playerStatus.getPlayerStatusFullText(store)
                    val playerStatusIconAndAccent =
                        getPlayerStatusIconAndAccent(item.playerStatus)
                    // The pair from getPlayerStatusIconAndAccent is used as (color resource for
                    // the avatar stroke, drawable resource for the status icon).
                    cardAvatar.strokeColor = itemView.context.getContextCompactColor(
                        playerStatusIconAndAccent.first
                    )
                    ivPlayerStatus.setImageDrawable(
                        itemView.context.getContextCompactDrawable(
                            playerStatusIconAndAccent.second
                        )
                    )
                    root.setOnSingleClickListener {
                        // Clicks do nothing when playerid is null. Inside apply, toString() is the
                        // converted id, and bindingAdapterPosition is this card holder's position
                        // in the outer list, not the player's index i.
                        item.playerid?.toInt()
                            ?.apply {
                                listener?.onPlayerClick(
                                    toString(),
                                    currentMatchDayId,
                                    bindingAdapterPosition,
                                    data?.utCode,
                                    false
                                )
                            }
                    }
                }
            }
        )

    }

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutCardDeadlineNewBinding {
            // attachToParent is false because the RecyclerView attaches the item view itself.
            return UclfantasyLayoutCardDeadlineNewBinding.inflate(layoutInflater, parent, false)
        }
    }

    init {
        binding.rvPlayers.adapter = adapter
        val drawable = binding.rvPlayers.context.getContextCompactDrawable(
            R.drawable.uclfantasy_divider_horizontal_inset_16_white_25
        )
        drawable?.let {
            // Guards against stacking a second divider when the same RecyclerView already has a
            // decoration.
            if (binding.rvPlayers.itemDecorationCount == 0) {
                binding.rvPlayers.addItemDecoration(DividerItemDecoration(it))
            }
        }
    }

    /**
     * Chooses the plural label only above one. For example, days 2 gives daysText, while 1 and 0
     * both give dayText; hours and minutes follow the same rule.
     */
    private fun setTimerUnits(card: Card.ManageTeamCard, days: Int, hours: Int, minutes: Int) {
        val daysText = if (days > 1) card.daysText else card.dayText
        val hourText = if (hours > 1) card.hoursText else card.hourText
        val minuteText = if (minutes > 1) card.minutesText else card.minuteText

        binding.inclDays.txtTimeUnit.text = daysText
        binding.inclHours.txtTimeUnit.text = hourText
        binding.inclMinutes.txtTimeUnit.text = minuteText
    }

    private fun startTimer(card: Card.ManageTeamCard) {
        val deadlineDate = card.dateTimeLocalWithOffset.toDate()
        // Remaining milliseconds from now to the deadline. For example, a deadline 90,000 ms ahead
        // yields 90000.
        val remMillis = (deadlineDate?.time ?: 0L) - Calendar.getInstance().timeInMillis
        val (days, hours, minutes) = remMillis.getDayHrMin()
        // Unit labels are set before the timer starts so they match the initial remainder before
        // the first tick arrives.
        setTimerUnits(card, days, hours, minutes)
        // Cancel first so a rebind of this holder never leaves two timers updating the same digit
        // views.
        timer?.cancel()
        timer = DeadlineTimer(remMillis, { (d, h, m) ->
            binding.apply {
                inclDays.txtHundredDigit.text = d.hundred().toString()
                val txtHundredDigit = inclDays.txtHundredDigit
                // The hundreds view is shown only when d.hundred() is positive, so smaller day
                // counts show just the tens and ones views.
                if (d.hundred() > 0) txtHundredDigit.show() else txtHundredDigit.hide()
                inclDays.txtTensDigit.text = d.tens().toString()
                inclDays.txtOnesDigit.text = d.ones().toString()
                inclHours.txtTensDigit.text = h.tens().toString()
                inclHours.txtOnesDigit.text = h.ones().toString()
                inclMinutes.txtTensDigit.text = m.tens().toString()
                inclMinutes.txtOnesDigit.text = m.ones().toString()
                // Labels are chosen again on each tick because the singular or plural form changes
                // as a count drops to 1.
                setTimerUnits(card, d, h, m)
            }
        }, {
            // On finish, every tens and ones digit of days, hours and minutes is set to 0.
            binding.apply {
                inclDays.txtTensDigit.text = "0"
                inclDays.txtOnesDigit.text = "0"
                inclHours.txtTensDigit.text = "0"
                inclHours.txtOnesDigit.text = "0"
                inclMinutes.txtTensDigit.text = "0"
                inclMinutes.txtOnesDigit.text = "0"
            }
        }).also { it.start() }
    }

    /**
     * Reports only for the literal UT_TRF and for TeamCardEnum.UT_SUB.defaultText; any other
     * utCode reports nothing. A card with at least one player reports the issues constant with
     * CardVariant.NOT_SET. Otherwise it reports the plain constant with its action variant. A null
     * player list counts as zero.
     */
    private fun trackCardImpressions(card: Card.ManageTeamCard) {
        if (card.utCode == "UT_TRF") {
            if (card.players?.size ?: 0 > 0) {
                trackCardImpressionCallback(
                    CardTrackConstant.CARD_TRANSFER_ISSUES, CardVariant.NOT_SET.value, bindingAdapterPosition
                )
            } else {
                trackCardImpressionCallback(
                    CardTrackConstant.CARD_TRANSFER, CardVariant.MAKE_TRANSFERS.value, bindingAdapterPosition
                )
            }
        } else {
            if (card.utCode == TeamCardEnum.UT_SUB.defaultText) {
                if (card.players?.size ?: 0 > 0) {
                    trackCardImpressionCallback(
                        CardTrackConstant.CARD_SUBSTITUTION_ISSUES, CardVariant.NOT_SET.value, bindingAdapterPosition
                    )
                } else {
                    trackCardImpressionCallback(
                        CardTrackConstant.CARD_SUBSTITUTIONS, CardVariant.MAKE_SUBSTITUTIONS.value, bindingAdapterPosition
                    )
                }
            }
        }
    }

    /**
     * Does nothing before the first load, since data is null then.
     */
    override fun onCardImpression() {
        data?.let { card ->
            trackCardImpressions(card)
        }
    }

    /**
     * Stops the countdown when the view is recycled. Dropping the reference means the next
     * startTimer has nothing to cancel.
     */
    override fun onRecycled() {
        super.onRecycled()
        timer?.cancel()
        timer = null
    }

    override fun load(data: Card) {
        // Throws ClassCastException for any Card other than ManageTeamCard. After the cast, data
        // is smart-cast for the rest of the method.
        data as Card.ManageTeamCard
        // Stored before the timer and views are set up, so impression tracking and player clicks
        // see this card.
        this.data = data
        currentMatchDayId = data.matchDay
        startTimer(data)
        binding.apply {
            txtTitle.text = data.cardTitle
            btnViewTeam.text = data.btnTitle
            // Joins the label and the relative time with one space.
            txtDeadlineDate.text = "%s %s".format(data.deadlineLabel, data.relativeDateTime)
            // A non-empty player list switches the card to its team-needs-you layout: group shown,
            // elevation background, button start margin of getPx(12) and the list filled.
            // Otherwise the group is hidden, the background is secondary and the margin is 0.
            if (data.players != null && data.players.isNotEmpty()) {
                groupTeamNeedsYou.show()
                cvDeadline.setCardBackgroundColor(
                    itemView.context.getContextCompactColor(
                        R.color.uclfantasy_elevation01
                    )
                )
                btnViewTeam.updateMargin(start = getPx(12))
                tvTeamNeedsYouLabel.text = data.teamNeedsYouText
                // init already attaches the adapter, so this only attaches it again if the
                // RecyclerView's adapter was cleared.
                if (rvPlayers.adapter == null) {
                    rvPlayers.adapter = this@DeadlineCardViewHolder.adapter
                }
                this@DeadlineCardViewHolder.adapter.submitList(data.players)
            } else {
                groupTeamNeedsYou.hide()
                cvDeadline.setCardBackgroundColor(
                    itemView.context.getContextCompactColor(
                        R.color.uclfantasy_secondary01
                    )
                )
                btnViewTeam.updateMargin(start = 0)
            }
        }

        // Replaced on every load so the click always reports the currently bound card. The last
        // argument is true only when that card lists players.
        binding.btnViewTeam.setOnClickListener {
            listener?.onViewPoints(
                data.matchDay,
                data.utCode.orEmpty(),
                bindingAdapterPosition, // Parent Card position
                false,
                !data.players.isNullOrEmpty()
            )
        }
    }

}
