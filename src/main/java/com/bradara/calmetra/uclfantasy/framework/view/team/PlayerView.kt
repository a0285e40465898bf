/*
 * Renders one slot on a fantasy pitch, either as an empty placeholder for a position
 * (setPlaceholder) or as a filled player card (setPlayer). setPlayer first stores the player, mode
 * and isOgCaptain, which the private helpers read, then resets the badges, loads the jersey and
 * sets the captain, man-of-the-match and status icons. It then calls setModeBasedControls, which
 * branches on the Mode to pick the subtitle text and style through setUpSubTitle and
 * setSubtitleStyle, the substitution icon through handleTransferSubstitutionIcon, and the bench
 * caption through handleThirdText. setUpTitleTextAndBackground runs last in both entry points
 * because it keys off player and focused. Taps go out through playerClick with this view, its
 * playerPosition and its player, and setSubstitute and setPlayerClickable let the caller restyle
 * selection and clickability after a card is bound.
 */
package com.bradara.calmetra.uclfantasy.framework.view.team

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import coil3.request.allowHardware
import coil3.size.Dimension
import coil3.size.Size
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.datasource.PitchToggleEnum
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.GamePlayState
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.getStringBySkillId
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.isCreate
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemTeamViewPlayerViewBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.helper.date.CalendarUtils
import com.bradara.calmetra.uclfantasy.framework.helper.views.setOnSingleClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.common.*

@SuppressLint("ViewConstructor")
class PlayerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private var mode: Mode,
    private val isOtherUserTeam: Boolean = false,
    private val playerViewTextFormatter: PlayerViewTextFormatter,
    private val playerClick: (View, PlayerPosition?, Player?) -> Unit,
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    // Set on every setPlayer call; when true and the player's isCaptain is 0, the points shown by
    // VIEW_SUBS, MANAGE_SUBS and the MD_POINTS subtitle are halved.
    private var isOgCaptain: Boolean = false
    // Assigned in init, and every UI access uses safe calls on it, so each method is a no-op for
    // any view it cannot reach through the binding.
    var binding: UclfantasyItemTeamViewPlayerViewBinding? = null
    // Written only by setPlayer and cleared by setPlaceholder; null marks this slot as a
    // placeholder, which drives the title styling in setUpTitleTextAndBackground.
    var player: Player? = null
        private set
    // Never read here except to be passed to playerClick, so the caller owns its value.
    var playerPosition: PlayerPosition? = null
    // Read by setPlaceholder for the activated state and by setUpTitleTextAndBackground for the
    // selected placeholder style, so it must be set before those calls to take effect.
    var focused: Boolean = false

    init {
        // Turning off child and padding clipping lets children such as the badges draw past this
        // layout's bounds.
        setClipChildren(false)
        setClipToPadding(false)
        // Inflated with attachToRoot true, so the layout's root becomes a child of this view;
        // binding.root is that child, and its alpha and visibility are separate from this view's
        // own.
        binding = UclfantasyItemTeamViewPlayerViewBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
        // The default listener is attached at construction, so every slot is tappable until
        // setPlayerClickable(false) removes it.
        binding?.root?.setOnSingleClickListener {
            playerClick.invoke(this, playerPosition, player)
        }
    }

    // Maps a status to its badge drawable; ACTIVE and UNKNOWN return -1, which setPlayerStatusIcon
    // reads as hide the badge. SUSPENDED and UNAVAILABLE share one icon.
    private fun getPlayerStatusIcon(pse: PlayerStatusEnum): Int {
        return when (pse) {
            PlayerStatusEnum.NOT_REGISTERED_IN_SQUAD -> R.drawable.uclfantasy_ic_player_row_alert
            PlayerStatusEnum.ELIMINATED -> R.drawable.uclfantasy_ic_gaming_player_listing_eliminated
            PlayerStatusEnum.STARTING_XI -> R.drawable.uclfantasy_ic_gaming_player_list_starting_xi
            PlayerStatusEnum.BENCH -> R.drawable.uclfantasy_ic_gaming_player_listing_bench
            PlayerStatusEnum.SENT_OFF -> R.drawable.uclfantasy_ic_gaming_player_list_sent_off_red
            PlayerStatusEnum.INJURED -> R.drawable.uclfantasy_ic_player_row_injury
            PlayerStatusEnum.SUSPENDED -> R.drawable.uclfantasy_ic_gaming_player_listing_suspended
            PlayerStatusEnum.DOUBT_FULL -> R.drawable.uclfantasy_ic_gaming_player_listing_doubtful
            PlayerStatusEnum.ALREADY_PLAYER -> R.drawable.uclfantasy_ic_gaming_player_listing_warning
            PlayerStatusEnum.SUBBED_OUT -> R.drawable.uclfantasy_ic_fantasy_sub_out_1
            PlayerStatusEnum.CAUTIONED -> R.drawable.uclfantasy_cautioned_circle
            PlayerStatusEnum.PO_QUALIFIED -> R.drawable.uclfantasy_ic_qualified_icon
            PlayerStatusEnum.UNAVAILABLE -> R.drawable.uclfantasy_ic_gaming_player_listing_suspended
            PlayerStatusEnum.ACTIVE, PlayerStatusEnum.UNKNOWN -> -1
        }
    }

    // A benchPosition of 0 means a starter and gives the sub-out icon, while any other value gives
    // sub-in; a null player counts as 0. For example, benchPosition 2 gives the sub-in drawable.
    private fun getSubsInOrOutIconForPlaying11(): Int {
        return if ((this.player?.benchPosition ?: 0) == 0) {
            R.drawable.uclfantasy_ic_pitch_sub_out
        } else {
            R.drawable.uclfantasy_ic_pitch_sub_in
        }
    }

    // The bench caption (txtInfo) and the jersey shadow are always toggled opposite each other, so
    // only one of them shows; MANAGE_TRANSFER never shows the caption.
    private fun handleThirdText(player: Player) {
        if (mode == Mode.MANAGE_TRANSFER) {
            binding?.txtInfo?.invisible()
            binding?.ivPlayerShadow?.show()
        } else {

            if (player.isBenched) {
                binding?.txtInfo?.show()
                binding?.ivPlayerShadow?.invisible()
            } else {
                binding?.txtInfo?.invisible()
                binding?.ivPlayerShadow?.show()
            }

            // Goalkeepers get just their skill label, while other bench players get a number
            // first, computed as benchPosition minus 1; benchPosition 3 renders as "2. " followed
            // by the skill label.
            if (player.isBenched) {
                if (player.isGk) {

                    binding?.txtInfo?.text = getStringBySkillId(player.skill)
                } else {

                    binding?.txtInfo?.text = String.format(
                        "%s. %s",
                        player.benchPosition - 1,
                        getStringBySkillId(player.skill)
                    )
                }
            }
        }
    }

    // Sets the container highlight and the ivSub icon from the player's bench state. SUBSTITUTION
    // mode only clears the highlight and shows in or out; the other modes run a cascade where
    // isBenchOrderChange wins first, and then benchPosition and originalBenchPosition, with null
    // read as 0, are compared.
    private fun handleTransferSubstitutionIcon(player: Player?) {
        Logger.i("handleTransferSubstitutionIcon: ")
        binding?.ivSub?.show()

        if (mode == Mode.SUBSTITUTION) {
            binding?.clPlayerViewContainer?.background = null

            binding?.ivSub?.setImageResource(getSubsInOrOutIconForPlaying11())
        } else {
            // A changed bench order is highlighted. The icon is the substitute icon while the
            // player is currently benched, and otherwise the in/out icon based on benchPosition.
            if (player?.isBenchOrderChange == true) {

                binding?.clPlayerViewContainer?.setBackgroundResource(R.drawable.uclfantasy_bg_substitute_in_curve)
                binding?.ivSub?.setImageResource(android.R.color.transparent)

                val resId = if (player.isCurrentlyBenched) {

                    R.drawable.uclfantasy_ic_fantasy_substitute
                } else {

                    getSubsInOrOutIconForPlaying11()
                }
                binding?.ivSub?.setImageResource(resId)
            }
            else if ((player?.benchPosition ?: 0) > 0 && (player?.originalBenchPosition ?: 0) > 0) {

                // Both positions are above 0, so the player started on the bench and is still
                // there, and gets no highlight. The bench icon appears only in VIEW_TRANSFER,
                // MANAGE_SUBS and VIEW_SUBS and is hidden once isPlayed is 1.
                binding?.clPlayerViewContainer?.setBackgroundResource(0)

                binding?.ivSub?.setImageResource(
                    if (mode == Mode.VIEW_TRANSFER || mode == Mode.MANAGE_SUBS || mode == Mode.VIEW_SUBS) {
                        R.drawable.uclfantasy_ic_fantasy_substitute
                    } else {
                        android.R.color.transparent
                    }
                )

                if (player?.isPlayed == 1) {
                    binding?.ivSub?.hide()
                }
            }
            else if ((player?.benchPosition ?: 0) > 0 && (player?.originalBenchPosition
                    ?: 0) == 0
            ) {
                // The player is benched now but had no original bench position, so they moved off
                // the pitch; the card is highlighted with the sub-out icon.
                binding?.clPlayerViewContainer?.setBackgroundResource(R.drawable.uclfantasy_bg_substitute_in_curve)
                binding?.ivSub?.setImageResource(R.drawable.uclfantasy_ic_pitch_sub_out)
            }
            else if ((player?.benchPosition
                    ?: 0) == 0 && (player?.originalBenchPosition ?: 0) > 0
            ) {
                // The player is on the pitch now but had an original bench position, so they came
                // on from the bench; the card is highlighted with the sub-in icon.
                binding?.clPlayerViewContainer?.setBackgroundResource(R.drawable.uclfantasy_bg_substitute_in_curve)
                binding?.ivSub?.setImageResource(R.drawable.uclfantasy_ic_pitch_sub_in)
            } else {
                // Both positions are 0, meaning an unchanged starter; the icon is made invisible
                // rather than hidden, so its layout space is kept.
                binding?.clPlayerViewContainer?.setBackgroundResource(0)
                binding?.ivSub?.invisible()
            }
        }
    }

    // Called from setPlayer after the status icon is set, so branches here can override it. Root
    // alpha is reset first because several branches dim it and the view is reused across bindings.
    // Nothing runs while player is null, and OPTIMISE leaves the card as setPlayer prepared it.
    private fun setModeBasedControls(
        value: TogglerValue?,
        isOut: Boolean = false,
        state: GamePlayState?,
        states: FixtureStates
    ) {
        binding?.root?.alpha = 1f

        player?.let { player ->
            Logger.i("setModeBasedControls: $mode")
            when (mode) {
                Mode.VIEW_TRANSFER -> {
                    binding?.ivRecover?.hide()
                    binding?.ivRemove?.invisible()

                    // A late-onboarded player on another user's team always shows matchday points.
                    // Otherwise the toggle value is used, falling back to FIXTURES when it is
                    // null.
                    if (player.isLateOnBoarded && isOtherUserTeam) {
                        setUpSubTitle(
                            PitchToggleEnum.MD_POINTS.transKey,
                            player = player,
                            isOut = isOut,
                            states
                        )
                    } else {
                        setUpSubTitle(
                            value?.transKey
                                ?: PitchToggleEnum.FIXTURES.transKey,
                            player = player,
                            isOut = isOut,
                            states
                        )
                    }
                    handleTransferSubstitutionIcon(player)
                    handleThirdText(player = player)
                }

                Mode.VIEW_LIVE -> {
                    binding?.ivRemove?.invisible()
                    handleThirdText(player = player)

                    // A late-onboarded player gets the struck-through bench style. The subtitle
                    // shows overallPointNew if present, else the opponent of the first current
                    // match, else "-", and the card is dimmed to 0.4.
                    if (player.isLateOnBoarded) {
                        setSubtitleStyle(
                            R.drawable.uclfantasy_bg_pitch_player_played_pts_bench,
                            R.color.uclfantasy_black,
                            strikeThrough = true
                        )

                        player.overallPointNew?.toFloat()?.let {
                            binding?.txtSubtitle?.text = playerViewTextFormatter.formatPtsString(it)
                        } ?: kotlin.run {
                            binding?.txtSubtitle?.text = player.currentMatchesList?.firstOrNull()?.let { match ->
                                playerViewTextFormatter.formatVsMatchString(
                                    match.vsCCode,
                                    match.vsTLoc?.uppercase().orEmpty()
                                )
                            } ?: "-"


                        }
                        binding?.root?.alpha = 0.4f

                    } else {
                        // Live points are shown with null read as 0. The style priority is a
                        // negative value first, then a point calculation in progress, then the
                        // plain live style; for example, -2 points during calculation still gets
                        // the negative style. Benched players are struck through.
                        if (player.isPlayerLive) {
                            binding?.txtSubtitle?.text =
                                playerViewTextFormatter.formatPtsString(player.livePoints?.toFloat() ?: 0f)
                            binding?.root?.alpha = 1f

                            if ((player.livePoints ?: 0) < 0) {
                                setSubtitleStyle(
                                    R.drawable.uclfantasy_bg_pitch_player_point_in_negative,
                                    R.color.uclfantasy_white,
                                    strikeThrough = player.isBenched
                                )
                            } else if (state?.isPointCalculationInProgress == true) {
                                setSubtitleStyle(
                                    R.drawable.uclfantasy_bg_pitch_player_points_calc,
                                    R.color.uclfantasy_black,
                                    strikeThrough = player.isBenched
                                )
                            } else {
                                setSubtitleStyle(
                                    R.drawable.uclfantasy_bg_pitch_player_pts_live,
                                    R.color.uclfantasy_black,
                                    strikeThrough = player.isBenched
                                )
                            }
                        } else {

                            // A non-null overallPoint means the match has a score, so the style is
                            // picked by bench state and sign; a null value falls through to the
                            // upcoming-opponent line below.
                            player.overallPoint?.toFloat()?.let {
                                binding?.txtSubtitle?.text = playerViewTextFormatter.formatPtsString(it)

                                if (player.isBenched) {
                                    if (it < 0) {
                                        setSubtitleStyle(
                                            R.drawable.uclfantasy_bg_pitch_player_point_in_negative,
                                            R.color.uclfantasy_white,
                                            strikeThrough = true
                                        )
                                    } else {
                                        setSubtitleStyle(
                                            R.drawable.uclfantasy_bg_pitch_player_played_pts_bench,
                                            R.color.uclfantasy_black,
                                            strikeThrough = true
                                        )
                                    }
                                } else {
                                    if (it < 0) {
                                        setSubtitleStyle(
                                            R.drawable.uclfantasy_bg_pitch_player_point_in_negative,
                                            R.color.uclfantasy_white,
                                            strikeThrough = false
                                        )
                                    } else {
                                        setSubtitleStyle(
                                            R.drawable.uclfantasy_bg_pitch_player_played_pts,
                                            R.color.uclfantasy_black,
                                            strikeThrough = false
                                        )
                                    }
                                }
                            } ?: kotlin.run {
                                // upcoming match with skill price
                                setSubtitleStyle(
                                    R.drawable.uclfantasy_bg_pitch_player_skill_price_vs,
                                    R.color.uclfantasy_white,
                                    strikeThrough = false
                                )

                                // A missing opponent code gives "-"; the team location is
                                // uppercased, and a null location becomes an empty string.
                                val text: String = player.vsCountryCode?.let { vsCCode ->
                                    playerViewTextFormatter.formatVsMatchString(
                                        vsCCode,
                                        player.vsTeamLoc?.uppercase().orEmpty()
                                    )
                                } ?: kotlin.run {
                                    "-"
                                }

                                binding?.txtSubtitle?.text = text
                            }

                            // Every non-live player in this branch is dimmed, whether or not
                            // points were shown.
                            binding?.root?.alpha = 0.4f
                        }
                    }
                }

                Mode.VIEW_UPCOMING -> {
                    binding?.ivRecover?.hide()
                }

                Mode.VIEW_SUBS -> {
                    // For example, an original captain who is no longer captain with
                    // overallPointNew 9 shows 4.5. A late-onboarded player keeps the bench style
                    // whatever the sign; benched players are styled by sign with strike-through,
                    // and starters by sign without it.
                    if (player.isPlayed == 1) {
                        // Original captain who is no longer captain gets half points
                        val isCaptainInt = player.isCaptain
                        val points: Float =
                            if (isOgCaptain && isCaptainInt != null && isCaptainInt == 0) {
                                (player.overallPointNew?.toFloat() ?: 0f) / 2
                            } else {
                                player.overallPointNew?.toFloat() ?: 0f
                            }

                        binding?.txtSubtitle?.text = playerViewTextFormatter.formatPtsString(points)
                        // Late Onboarded player
                        if (player.isLateOnBoarded) {
                            setSubtitleStyle(
                                R.drawable.uclfantasy_bg_pitch_player_played_pts_bench,
                                R.color.uclfantasy_black,
                                strikeThrough = true
                            )
                            // Bench player
                        } else if (player.isBenched) {
                            if (points < 0) {
                                setSubtitleStyle(
                                    R.drawable.uclfantasy_bg_pitch_player_point_in_negative,
                                    R.color.uclfantasy_white,
                                    strikeThrough = true
                                )
                            } else {
                                setSubtitleStyle(
                                    R.drawable.uclfantasy_bg_pitch_player_played_pts_bench,
                                    R.color.uclfantasy_black,
                                    strikeThrough = true
                                )
                            }
                        } else {
                            if (points < 0) {
                                setSubtitleStyle(
                                    R.drawable.uclfantasy_bg_pitch_player_point_in_negative,
                                    R.color.uclfantasy_white,
                                    strikeThrough = false
                                )
                            } else {
                                setSubtitleStyle(
                                    R.drawable.uclfantasy_bg_pitch_player_played_pts,
                                    R.color.uclfantasy_black,
                                    strikeThrough = false
                                )
                            }
                        }
                    } else {
                        // A player who has not played yet shows the toggled subtitle, defaulting
                        // to fixtures, just as in VIEW_TRANSFER.
                        setUpSubTitle(
                            value?.transKey
                                ?: PitchToggleEnum.FIXTURES.transKey,
                            player = player,
                            isOut = isOut,
                            states
                        )
                    }
                    handleTransferSubstitutionIcon(player)
                    handleThirdText(player = player)
                }

                // Post-point view always shows overallPointNew with null read as 0 and no captain
                // halving. The status badge is forced visible for late-onboarded players and
                // hidden for everyone else, overriding setPlayerStatusIcon.
                Mode.VIEW_POST_POINT -> {
                    binding?.ivRecover?.hide()
                    binding?.txtSubtitle?.text =
                        playerViewTextFormatter.formatPtsString(player.overallPointNew?.toFloat() ?: 0f)

                    if (player.isLateOnBoarded) {
                        binding?.ivPlayerStatus?.show()
                        setSubtitleStyle(
                            R.drawable.uclfantasy_bg_pitch_player_played_pts_bench,
                            R.color.uclfantasy_black,
                            strikeThrough = true
                        )
                    } else if (player.isBenched) {
                        binding?.ivPlayerStatus?.hide()

                        if ((player.overallPointNew ?: 0.0) < 0) {
                            setSubtitleStyle(
                                R.drawable.uclfantasy_bg_pitch_player_point_in_negative,
                                R.color.uclfantasy_white,
                                strikeThrough = true
                            )
                        } else {
                            setSubtitleStyle(
                                R.drawable.uclfantasy_bg_pitch_player_played_pts_bench,
                                R.color.uclfantasy_black,
                                strikeThrough = true
                            )
                        }
                    } else {
                        binding?.ivPlayerStatus?.hide()

                        if ((player.overallPointNew ?: 0.0) < 0) {
                            setSubtitleStyle(
                                R.drawable.uclfantasy_bg_pitch_player_point_in_negative,
                                R.color.uclfantasy_white,
                                strikeThrough = false
                            )
                        } else {
                            setSubtitleStyle(
                                R.drawable.uclfantasy_bg_pitch_player_played_pts,
                                R.color.uclfantasy_black,
                                strikeThrough = false
                            )
                        }
                    }

                    handleThirdText(player = player)
                }

                Mode.READ_ONLY -> {
                    // Read-only cards always show the price, whatever the toggle value.
                    setUpSubTitle(
                        PitchToggleEnum.PRICE.transKey,
                        player = player,
                        isOut = isOut,
                        states
                    )
                    binding?.ivRecover?.hide()
                    binding?.ivRemove?.invisible()

                    handleThirdText(player = player)
                }

                Mode.TRANSFER -> {
                    // There is no fixture fallback here, so a null toggle value reaches the else
                    // branch of setUpSubTitle and shows "-".
                    setUpSubTitle(
                        value?.transKey,
                        player = player,
                        isOut = isOut,
                        states
                    )
                    binding?.ivRecover?.hide()
                    binding?.ivRemove?.show()
                    binding?.txtInfo?.hide()
                }

                Mode.SUBSTITUTION -> {
                    /**
                     * Negative points get the red (negative) subtitle style
                     */
                    if ((player.overallPoint?.toInt() ?: 0) < 0) {
                        setUpSubTitle(
                            value?.transKey,
                            player = player,
                            isOut = isOut,
                            states
                        )
                        // This runs after setUpSubTitle, so the negative style replaces the one it
                        // applied. Points are truncated by toInt, so an overallPoint of -0.5
                        // becomes 0 and does not take this branch.
                        setSubtitleStyle(
                            R.drawable.uclfantasy_bg_pitch_player_point_in_negative,
                            R.color.uclfantasy_white,
                            strikeThrough = player.isBenched
                        )
                    } else {
                        setUpSubTitle(
                            value?.transKey,
                            player = player,
                            isOut = isOut,
                            states
                        )
                    }
                    binding?.ivRecover?.hide()
                    binding?.ivRemove?.invisible()

                    handleTransferSubstitutionIcon(player)
                    handleThirdText(player = player)
                }

                Mode.CAPTAIN_SELECTION -> {
                    setUpSubTitle(
                        value?.transKey,
                        player = player,
                        isOut = isOut,
                        states
                    )
                    binding?.ivRecover?.hide()
                    binding?.txtInfo?.hide()
                    // Benched players are hidden and disabled here, so only starters can be picked
                    // in captain selection.
                    if (player.isBenched) {
                        binding?.root?.visibility = GONE
                        isEnabled = false
                        isClickable = false
                    }
                }

                Mode.MANAGE_TRANSFER -> {
                    setUpSubTitle(
                        value?.transKey,
                        player = player,
                        isOut = isOut,
                        states
                    )
                    handleThirdText(player = player)
                    // isOut also makes setUpSubTitle show the out text, and the dimmed jersey and
                    // the swap from the remove button to the recover button match that state.
                    if (isOut) {
                        binding?.ivJersey?.alpha = .4f
                        binding?.ivRemove?.hide()
                        binding?.ivRecover?.show()
                    } else {
                        binding?.ivJersey?.alpha = 1f
                        binding?.ivRemove?.show()
                        binding?.ivRecover?.hide()
                    }
                }

                Mode.MANAGE_SUBS -> {
                    binding?.ivRecover?.hide()
                    binding?.ivRemove?.invisible()

                    // A player who started on the bench and has already played is dimmed, and the
                    // root is disabled.
                    if (player.isOriginallyBenched && player.isPlayed == 1) {
                        binding?.root?.alpha = .4f
                        binding?.root?.isEnabled = false
                    } else {
                        binding?.root?.alpha = 1f
                        binding?.root?.isEnabled = true
                    }

                    // The points use the same demoted-captain halving as VIEW_SUBS; for example, 7
                    // points becomes 3.5. Only late-onboarded or benched players get a style call
                    // in this branch.
                    if (player.isPlayed == 1) {

                        // Original captain who is no longer captain gets half points
                        val isCaptainInt = player.isCaptain
                        val points: Float =
                            if (isOgCaptain && isCaptainInt != null && isCaptainInt == 0) {
                                (player.overallPointNew?.toFloat() ?: 0f) / 2
                            } else {
                                player.overallPointNew?.toFloat() ?: 0f
                            }

                        binding?.txtSubtitle?.text = playerViewTextFormatter.formatPtsString(points)
                        // Late Onboarded player
                        if (player.isLateOnBoarded || player.isBenched) {
                            if (points < 0) {
                                setSubtitleStyle(
                                    R.drawable.uclfantasy_bg_pitch_player_point_in_negative,
                                    R.color.uclfantasy_white,
                                    strikeThrough = true
                                )
                            } else {
                                setSubtitleStyle(
                                    R.drawable.uclfantasy_bg_pitch_player_played_pts_bench,
                                    R.color.uclfantasy_black,
                                    strikeThrough = true
                                )
                            }
                        }
                    } else {
                        setUpSubTitle(
                            value?.transKey,
                            player = player,
                            isOut = isOut,
                            states
                        )
                    }
                    handleTransferSubstitutionIcon(player)
                    handleThirdText(player = player)
                    // Runs last, so a 0.5 root alpha overrides the 0.4 or 1 set above whenever rc
                    // is 1.
                    if (player.rc == 1) {
                        binding?.root?.alpha = 0.5f
                    }
                }

                Mode.OPTIMISE -> Unit
            }
        }
    }

    // On the user's own team in post-point view the badge is hidden unless the player is
    // late-onboarded. Late-onboarded players always get the warning icon, and everyone else gets
    // the mapped icon, where -1 hides it.
    private fun setPlayerStatusIcon(player: Player) {
        if ((mode == Mode.VIEW_POST_POINT && !isOtherUserTeam) && !player.isLateOnBoarded) {
            binding?.ivPlayerStatus?.hide()
        } else {

            val iconResource =
                if (player.isLateOnBoarded) R.drawable.uclfantasy_ic_gaming_player_listing_warning
                else getPlayerStatusIcon(player.playerStatus)

            if (iconResource != -1) {
                binding?.ivPlayerStatus?.show()
                binding?.ivPlayerStatus?.setImageResource(iconResource)
            } else {
                binding?.ivPlayerStatus?.hide()
            }
        }
    }

    // The text appearance is applied before the colour because an appearance style can carry its
    // own text colour; setting colorRes afterwards ensures it wins.
    private fun setSubtitleStyle(
        @DrawableRes backgroundRes: Int,
        @ColorRes colorRes: Int,
        strikeThrough: Boolean = false,
        bold: Boolean = true
    ) {
        binding?.let {
            if (bold) {
                it.txtSubtitle.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerView_SubTitleTextAppearance_Bold)
            } else {
                it.txtSubtitle.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerView_SubTitleTextAppearance_Normal)
            }

            it.txtSubtitle.setBackgroundResource(backgroundRes)
            it.txtSubtitle.setTextColor(context.getColor(colorRes))
            it.txtSubtitle.showStrikeThrough(strikeThrough)
        }

    }

    // Strike-through is cleared on every call, and isOut returns early with the out text and its
    // own style. Late-onboarded players read current matches and others read upcoming ones; the
    // first match is the fallback for the date and fixture subtitles.
    private fun setUpSubTitle(transKey: String?, player: Player, isOut: Boolean = false, states: FixtureStates) {
        binding?.let {
            it.txtSubtitle.showStrikeThrough(false)
            if (isOut) {
                binding?.txtSubtitle?.text = playerViewTextFormatter.outText
                setSubtitleStyle(
                    R.drawable.uclfantasy_bg_pitch_player_sub_title_out,
                    R.color.uclfantasy_text05,
                    bold = true
                )
                return
            }
            val matches = if (player.isLateOnBoarded) player.currentMatchesList else player.upcomingMatchesList
            val match = matches?.firstOrNull()

            when (transKey) {
                PitchToggleEnum.DATE.transKey -> {
                    // The player's own date is converted from "MM/dd/yyyy HH:mm:ss" to "d MMM".
                    // Only when that result is null or blank is the first match's date tried, and
                    // "-" is used if that conversion also returns null.
                    var date =
                        CalendarUtils.convertDateStringToSpecifiedDateString(player.mhDateWithOffset, "MM/dd/yyyy HH:mm:ss", "d MMM")
                    if (date.isNullOrBlank() && match != null) {
                        date = CalendarUtils.convertDateStringToSpecifiedDateString(match.matchDateLocalWithOffset, "MM/dd/yyyy HH:mm:ss", "d MMM") ?: "-"
                    }
                    it.txtSubtitle.text = date
                }

                PitchToggleEnum.MD_POINTS.transKey -> {
                    var points: Float? = null
                    // In the TRANSFER fixture state the total points are shown. Otherwise
                    // overallPoint is shown, halved for a demoted original captain (6 becomes 3,
                    // and null becomes 0), while a null overallPoint without halving shows "-".
                    if (states == FixtureStates.TRANSFER) {
                        points = player.totPts.toFloat()
                    } else {
                        val isCaptainInt = player.isCaptain
                        points = if (isOgCaptain && isCaptainInt != null && isCaptainInt == 0) {
                            (player.overallPoint?.toFloat() ?: 0f) / 2
                        } else {
                            player.overallPoint?.toFloat()
                        }
                    }
                    val text = if (points != null || points == 0.0f) {
                        playerViewTextFormatter.formatPtsString(points)
                    } else "-"
                    it.txtSubtitle.text = text
                }

                PitchToggleEnum.FIXTURES.transKey -> {
                    // The player's own opponent fields are preferred, and the first match is used
                    // only when the code is blank. Both the code and the location must be
                    // non-null, or "-" is shown.
                    var vsCCode = player.vsCountryCode
                    var vsTLoc = player.vsTeamLoc
                    if (vsCCode.isNullOrBlank() && match != null) {
                        vsCCode = match.vsCCode
                        vsTLoc = match.vsTLoc
                    }

                    it.txtSubtitle.text =
                        (if (vsCCode != null && vsTLoc != null) playerViewTextFormatter.formatVsMatchString(
                            vsCCode,
                            vsTLoc
                        ) else null) ?: "-"
                }

                PitchToggleEnum.PRICE.transKey -> {
                    // Shows the player's value as a currency string through the formatter.
                    it.txtSubtitle.text = playerViewTextFormatter.formatCurrencyValueString(player.value.toFloat())
                }

                PitchToggleEnum.TOTAL_POINTS.transKey -> {
                    it.txtSubtitle.text =
                        playerViewTextFormatter.formatPtsString(player.totPts.toFloat())
                }

                else -> {
                    // An unknown or null toggle key, for example from TRANSFER mode with no toggle
                    // set, shows "-".
                    it.txtSubtitle.text = "-"
                }
            }

            /**
             * Late-onboarded players in create, view or manage modes get the bench style
             * for fixture, date and total points (and always in view transfer mode)
             */
            val flag =
                Mode.VIEW_LIVE == mode || Mode.VIEW_TRANSFER == mode || Mode.VIEW_SUBS == mode || Mode.MANAGE_TRANSFER == mode || Mode.MANAGE_SUBS == mode

            // The style is applied after the text, so it decides the final look unless the caller
            // restyles afterwards, as SUBSTITUTION does for negative points.
            if (player.isLateOnBoarded && (isCreate(mode) || flag)) {
                if (transKey == PitchToggleEnum.FIXTURES.transKey || transKey == PitchToggleEnum.DATE.transKey || transKey == PitchToggleEnum.TOTAL_POINTS.transKey) {
                    setSubtitleStyle(
                        R.drawable.uclfantasy_bg_pitch_player_played_pts_bench,
                        R.color.uclfantasy_black,
                        strikeThrough = player.isLateOnBoarded,
                        bold = false
                    )
                } else if (mode == Mode.VIEW_TRANSFER) {
                    setSubtitleStyle(
                        R.drawable.uclfantasy_bg_pitch_player_played_pts_bench,
                        R.color.uclfantasy_black,
                        strikeThrough = player.isLateOnBoarded,
                        bold = false
                    )
                } else {
                    // For example, a late-onboarded player in MANAGE_SUBS showing PRICE or
                    // MD_POINTS ends up in this default style rather than the bench style.
                    setSubtitleStyle(
                        R.drawable.uclfantasy_bg_pitch_player_skill_price_vs, R.color.uclfantasy_white,
                        strikeThrough = false,
                        bold = false
                    )
                }
            } else {
                setSubtitleStyle(
                    R.drawable.uclfantasy_bg_pitch_player_skill_price_vs, R.color.uclfantasy_white,
                    strikeThrough = false,
                    bold = false
                )
            }

        }
    }

    // Picks one background and one text appearance for the title: the name style when a player is
    // bound, the selected skill style for a focused placeholder, and the default placeholder style
    // otherwise.
    private fun setUpTitleTextAndBackground() {
        if (binding != null) {
            val resId = when {
                player != null -> R.drawable.uclfantasy_bg_pitch_player_name
                focused -> R.drawable.uclfantasy_bg_pitch_player_skill
                else -> R.drawable.uclfantasy_bg_pitch_bar_player_title_default
            }

            binding?.txtTitle?.setBackgroundResource(resId)

            val textAppearance = when {
                player != null -> R.style.uclfantasy_FantasyTheme_PlayerView_NameTextStyle
                focused -> R.style.uclfantasy_FantasyTheme_PlayerView_Placeholder_SkillTextStyle_Selected
                else -> R.style.uclfantasy_FantasyTheme_PlayerView_Placeholder_SkillTextStyle
            }

            binding?.txtTitle?.setTextAppearance(textAppearance)
        }
    }

    companion object {
        private const val TAG = "PlayerView"
    }


    // setPlayer calls this before the mode branches, so handleTransferSubstitutionIcon or
    // setSubstitute may replace the background it sets.
    fun handleTransferredIn(isTransferredIn: Boolean) {
        if (isTransferredIn) {
            binding?.clPlayerViewContainer?.setBackgroundResource(R.drawable.uclfantasy_bg_substitute_in_curve)
        } else {
            binding?.clPlayerViewContainer?.setBackgroundResource(0)
        }
    }

    // Clearing player first makes setUpTitleTextAndBackground choose the placeholder styles. Only
    // TRANSFER mode rebuilds the placeholder visuals; other modes only restyle the title.
    fun setPlaceholder(index: Int) {
        player = null
        if (mode == Mode.TRANSFER) {
            binding?.ivPlaceholderJersey?.show()
            // The "{{lang}}" token in the jersey URL template is replaced with the current
            // language code before loading.
            binding?.ivPlaceholderJersey?.loadPitchViewPlaceholderUrl(
                playerViewTextFormatter.placeHolderPlayerJerseyImgUrl
                    ?.replace("{{lang}}", FantasyCalmeTraConstant.languageCode)
            )

            binding?.ivJersey?.hide()
            binding?.clRoot?.isActivated = focused
            binding?.txtTitle?.show()
            binding?.txtSubtitle?.invisible()
            binding?.ivPlayerShadow?.hide()
            binding?.ivCaptain?.invisible()
            binding?.ivSub?.invisible()
            binding?.ivRemove?.invisible()
            binding?.ivPlayerStatus?.invisible()
            binding?.ivMom?.invisible()
            // The title shows the short skill label for this slot index, which may be null.
            binding?.txtTitle?.text = index.getSkillBasedOnIndex()?.short
            binding?.txtTitle?.setViewWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            // The 8px margins and MATCH_PARENT width are undone by setPlayer, which resets the
            // margins to 0 and the width to 0.
            binding?.txtTitle?.updateMargin(top = 8.px, bottom = 8.px)
            binding?.ivMom?.invisible()
        }

        setUpTitleTextAndBackground()
    }

    // Fields are stored first because every helper reads them. All badges are reset before the
    // mode branch re-shows them, and the status icon is set before setModeBasedControls so
    // post-point view can override it.
    fun setPlayer(
        player: Player,
        mode: Mode,
        value: TogglerValue?,
        isOut: Boolean = false,
        isTransferredIn: Boolean = false,
        state: GamePlayState? = GamePlayState(),
        fixtureState: FixtureStates,
        isOgCaptain: Boolean
    ) {
        this.isOgCaptain = isOgCaptain
        this.player = player
        this.mode = mode

        with(binding) {
            binding?.txtTitle?.updateMargin(top = 0, bottom = 0)
            this?.ivJersey?.show()
            this?.ivJersey?.safePost {
                // The request lambda sizes the load to the jersey's measured pixels only when both
                // are above 0, leaving the loader's default size otherwise, and disables hardware
                // bitmaps.
                binding?.ivJersey?.loadImage(player.jerseyImgUrl) {
                    val width = binding?.ivJersey?.measuredWidth
                    val height = binding?.ivJersey?.measuredHeight
                    // Load at the measured jersey size once the view has been laid out
                    if (width != null && height != null && width > 0 && height > 0) {
                        size(Size(Dimension.Pixels(width), Dimension.Pixels(height)))
                    }
                    allowHardware(false)
                }
            }

            // In a ConstraintLayout a width of 0 means match constraints, which replaces the
            // MATCH_PARENT width a placeholder may have set.
            this?.txtTitle?.setViewWidth(0)
            this?.clRoot?.isActivated = false
            this?.ivPlaceholderJersey?.hide()
            handleTransferredIn(isTransferredIn)

            this?.txtTitle?.text = player.pDName

            this?.txtTitle?.show()
            this?.txtSubtitle?.show()

            // The shadow shows only for starters (benchPosition 0); handleThirdText may toggle it
            // again for the current mode.
            if (player.benchPosition == 0) {
                this?.ivPlayerShadow?.show()
            } else {
                this?.ivPlayerShadow?.invisible()
            }

            this?.ivRemove?.invisible()
            this?.ivSub?.invisible()
            this?.ivCaptain?.invisible()
            this?.ivPlayerStatus?.invisible()
            // This view's own background and alpha are reset because it can be rebound. The mode
            // branches dim binding.root, which is a child, so the two alphas combine.
            setBackgroundResource(0)
            alpha = 1f

            if (player.isCaptain == 1) {
                this?.ivCaptain?.show()
            } else {
                this?.ivCaptain?.hide()
            }

            if (player.mOM == 1) {
                this?.ivMom?.show()
            } else {
                this?.ivMom?.hide()
            }

            setPlayerStatusIcon(
                player = player
            )
            setModeBasedControls(value, isOut, state, fixtureState)

            // This runs after the mode branch, so for another user's team the sub, remove and
            // recover controls stay hidden whatever that branch showed. Disabled players get the
            // focused background on flPlayerViewContainer.
            if (isOtherUserTeam) {
                this?.ivSub?.hide()
                this?.ivRemove?.hide()
                this?.ivRecover?.hide()
                if (player.isDisabled) {
                    this?.flPlayerViewContainer?.background =
                        context.getContextCompactDrawable(R.drawable.uclfantasy_bg_common_player_focused)
                } else {
                    this?.flPlayerViewContainer?.background = null
                }

            }
        }

        // The title is styled last because it depends on the player that was just assigned.
        setUpTitleTextAndBackground()
    }

    // true reinstalls the same callback as init, and false removes the listener entirely, so taps
    // are ignored.
    fun setPlayerClickable(clickable: Boolean) {
        if (clickable) {
            binding?.root?.setOnSingleClickListener {
                playerClick.invoke(this, playerPosition, player)
            }
        } else {
            binding?.root?.setOnClickListener(null)
        }
    }

    // Restyles the card during substitution picking. This view's alpha drops to 0.3 only when it
    // is neither selected nor available. A selected card is highlighted, with sub-out for a
    // non-benched player and sub-in otherwise, including a null player.
    fun setSubstitute(selected: Boolean, showBenchIcon: Boolean, available: Boolean) {
        binding?.ivSub?.show()
        alpha = if (!selected && !available) 0.3f else 1f

        if (selected) {
            binding?.clPlayerViewContainer?.setBackgroundResource(R.drawable.uclfantasy_bg_substitute_curve)
            val player = this.player
            val resId = if (player != null && !player.isBenched) {
                R.drawable.uclfantasy_ic_pitch_sub_out
            } else {
                R.drawable.uclfantasy_ic_pitch_sub_in
            }
            binding?.ivSub?.setImageResource(resId)
        } else if (available) {
            // For example, an available benched player with showBenchIcon false and benchPosition
            // 2 gets the sub-in icon rather than the substitute icon.
            val resId = if (player?.isCurrentlyBenched == true && showBenchIcon) {
                R.drawable.uclfantasy_ic_fantasy_substitute
            } else {
                getSubsInOrOutIconForPlaying11()
            }
            binding?.ivSub?.setImageResource(resId)
        } else {
            // An unavailable, unselected card keeps a highlight only if the player is already
            // substituted, and its icon is cleared to transparent.
            val backgroundRes = if (player?.isSubstituted == true) R.drawable.uclfantasy_bg_substitute_in_curve else 0
            binding?.clPlayerViewContainer?.setBackgroundResource(backgroundRes)
            binding?.ivSub?.setImageResource(android.R.color.transparent)
        }
    }
}
