/*
 * Lays a pitch image behind a grid of player views, one per slot of the team manager's
 * constraints, and keeps them in step with the manager's state. `initialize` stores the manager,
 * lifecycle owner, toggle data and formatter, then subscribes to the manager's LiveData. The first
 * `initialSetupDone == true` runs `setup`, which computes the guide geometry once and builds every
 * `PlayerView`. Later reload events, toggle changes and clicks redraw views through
 * `handlePlayerView`, using the shared `playerViews` map and `focusedPlayerPlaceHolder`.
 * `initialize` needs a non-null owner whenever the manager or toggle data is present, because the
 * owner getter asserts it.
 */
package com.bradara.calmetra.uclfantasy.framework.view.team

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.getStringBySkillId
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.isSubstitutionMode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.isTransferMode
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewHeight
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin

class TeamView constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "TeamView"
        val PLAYER_MAX_HEIGHT_WIDTH = getPx(90)
    }

    private var teamManager: TeamManager? = null
    private var toggleValueLiveData: LiveData<out TogglerValue?>? = null
    /**
     * Skill order used whenever slots are walked; skill 4, index 0 is created first, so it becomes
     * the default focused view when no focus was set before.
     */
    private val skillIds = listOf(4, 3, 2, 1)

    private var _viewLifecycleOwner: LifecycleOwner? = null

    /**
     * Asserts non-null, so any observe call after `clear()` without a new `initialize` throws.
     */
    private val viewLifecycleOwner: LifecycleOwner
        get() = _viewLifecycleOwner!!

    /**
     * Makes `setup` run at most once per instance; `clear()` does not reset it, so geometry and
     * views are never rebuilt.
     */
    private var setupDone = false
    private var pitchImage: ImageView? = null
    /**
     * When set, its second element goes into the slot that `measuredWidth` fills otherwise, and
     * its first into the `measuredHeight` slot.
     */
    private var pitchMeasurements: Pair<Int, Int>? = null
    private var guideViewWidth: Double = 0.0
    private var guideViewHeight: Double = 0.0
    private var guideBenchSkillInfo: GuideViewInfo? = null
    /**
     * Guide geometry per skill id, filled by `setup`; empty before that, so `getYBasedOnSkill`
     * yields `0f` until then.
     */
    private var guideInfoForSkill = hashMapOf<Int, GuideViewInfo>()
    /**
     * Keyed by `PlayerPosition(skill, index)`; reload paths look views up here, and a missing key
     * makes the redraw of that slot a no-op.
     */
    private var playerViews = hashMapOf<PlayerPosition, PlayerView>()
    private var playerViewSkillInfo = hashMapOf<Int, TextView>() // Bench position to skill label
    private var playerViewClickCallback: ((View) -> Unit)? = null
    private var isOtherUserTeam = false
    /**
     * Last clicked or explicitly chosen view; only an empty slot equal to this view is drawn as
     * focused.
     */
    private var focusedPlayerPlaceHolder: View? = null

    private var playerViewTextFormatter: PlayerViewTextFormatter? = null
    /**
     * Wrapped in `Event` like the manager's reload streams, so one emission can be consumed once.
     */
    private val _showPickPlayerTooltip = MutableLiveData<Event<View>>()
    val showPickPlayerTooltip: LiveData<Event<View>>
        get() = _showPickPlayerTooltip

    /**
     * The pitch image is added at index 0 so player views added later draw above it; clipping is
     * turned off so views reaching past the bounds stay visible.
     */
    init {
        setupPitchViewImage()
        isTransitionGroup = true
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
    }

    /**
     * Equal consecutive values are dropped and null is ignored; any new toggle value redraws all
     * slots so `setPlayer` gets it.
     */
    private fun bindToggleValueLiveData() {
        toggleValueLiveData?.distinctUntilChanged()
            ?.observe(viewLifecycleOwner) {
                if (it != null) {
                    reloadPlayerViews()
                }
            }
    }

    fun initialize(
        owner: LifecycleOwner?,
        teamManager: TeamManager?,
        toggleValueLiveData: LiveData<out TogglerValue?>? = null,
        pitchMeasurements: Pair<Int, Int>? = null,
        isOtherUserTeam: Boolean = false,
        playerViewTextFormatter: PlayerViewTextFormatter
    ) {
        // Fields are assigned before the observers are bound, since LiveData can deliver its
        // current value as soon as the owner is active, which would run `setup` or reloads against
        // these fields.
        this.playerViewTextFormatter = playerViewTextFormatter
        this.teamManager = teamManager
        _viewLifecycleOwner = owner
        this.toggleValueLiveData = toggleValueLiveData
        this.pitchMeasurements = pitchMeasurements
        this.isOtherUserTeam = isOtherUserTeam
        clipChildren = false
        clipToPadding = false
        bindViewModel()
        bindToggleValueLiveData()
    }

    fun clear() {
        // Only drops the owner; existing observers stay bound to that owner's lifecycle, and
        // `setupDone` and the views are kept.
        _viewLifecycleOwner = null
    }

    private fun setupPitchViewImage() {
        pitchImage = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            setBackgroundColor(context.getContextCompactColor(R.color.uclfantasy_new_pitch_brand_color))
        }
        addView(pitchImage, 0)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        pitchImage?.loadImage(R.drawable.uclfantasy_bg_pitch_mobile)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        pitchImage?.loadImage(R.drawable.uclfantasy_bg_pitch_mobile)
    }

    /**
     * If `pitchMeasurements` is null, the measured size is used, which is zero when the view has
     * not been measured yet.
     */
    private fun setup() {
        if (setupDone) {
            return
        }
        setupDone = true
        val guideViews: GuideViews = pitchMeasurements?.let {
            setupGuideViews(
                it.second,
                it.first,
                this@TeamView.layoutParamsLeft(),
                this@TeamView.layoutParamsTop()
            )
        } ?: setupGuideViews(
            measuredWidth,
            measuredHeight,
            this@TeamView.layoutParamsLeft(),
            this@TeamView.layoutParamsTop()
        )

        guideInfoForSkill = guideViews.guideInfoForSkill
        guideViewWidth = guideViews.containerWidth
        guideViewHeight = guideViews.containerHeight
        guideBenchSkillInfo = guideViews.guideBenchSkillInfo

        initializePlayerViews()
    }

    /**
     * Bails out when the formatter or the manager's constraints are null; since `setupDone` is
     * already true, views are then never built. Example: slots {4:3, 3:5, 2:5, 1:2} create 15
     * views keyed (4,0)…(1,1). A skill missing from the map gets 0 slots and no views.
     */
    private fun initializePlayerViews() {
        val textFormatter = this@TeamView.playerViewTextFormatter
        if (textFormatter?.let { teamManager?.constraints } == null) {
            return
        }
        playerViews = hashMapOf()
        skillIds.forEach { skill ->
            val slotCount = teamManager?.constraints?.slotsForSkills?.get(skill) ?: 0
            repeat(slotCount) { index ->
                val position = PlayerPosition(skill, index)
                val playerView = getPlayerView(
                    teamManager?.mode?.value,
                    context,
                    guideViewWidth,
                    guideViewHeight,
                    isOtherUserTeam,
                    textFormatter
                ) { view: View, pwp: PlayerPosition?, player: Player? ->
                    focusedPlayerPlaceHolder = view
                    playerViewClickCallback?.invoke(view)
                    pwp?.let {
                        teamManager?.onClickPosition(it)
                        reloadPlayerViews()
                    }
                    if (player != null && pwp != null) {
                        val mode = teamManager?.mode?.value
                        if (mode == Mode.CAPTAIN_SELECTION) {
                            teamManager?.changeCaptain(player)
                        } else {
                            // Uses the player's own skill with the clicked index; `reloadPlayer`
                            // does nothing unless the mode passes `isTransferMode`.
                            reloadPlayer(player.skill, pwp.index)
                        }
                    }
                }
                // Centre depends on formation, bench mapping, slot counts and guide geometry, so
                // the same call is repeated on every redraw in `handlePlayerView`.
                layoutParamsUpdateCentre(
                    playerView,
                    centerFor(
                        skill,
                        index,
                        teamManager?.formation,
                        teamManager?.benchPositionsFromPlayerPositions,
                        teamManager?.constraints?.slotsForSkills ?: hashMapOf(),
                        guideInfoForSkill
                    )
                )
                playerView.playerPosition = position
                addView(playerView)
                playerViews[position] = playerView
                if (focusedPlayerPlaceHolder == null) {
                    focusedPlayerPlaceHolder = playerView
                    // Prompt to pick a player once setup is done and the team is still empty
                    playerView.post {
                        if (teamManager?.initialSetupDone?.value == true) {
                            if (teamManager?.selectedPlayers.isNullOrEmpty()) {
                                _showPickPlayerTooltip.value = Event(playerView)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when index < slot count for the skill. Example: skill 1 with 2 slots gives true
     * for index 1 and false for index 2. An unknown skill gives 0 slots and always false.
     */
    private fun validateSkillAndIndex(skill: Int, index: Int): Boolean {
        val slotCount = teamManager?.constraints
            ?.slotsForSkills
            ?.get(skill)
            ?: 0
        return index < slotCount
    }

    private fun reloadPlayer(skill: Int, index: Int) {
        if (validateSkillAndIndex(skill, index)) {
            // Without a mode value nothing is redrawn.
            val mode = teamManager?.mode?.value ?: return
            if (isTransferMode(mode)) {
                val position = PlayerPosition(skill, index)
                this@TeamView.handlePlayerView(playerViews[position], position, skill, index)
            }
        }
    }

    /**
     * Walks the same slots as `initializePlayerViews`; it is a no-op while constraints are null.
     */
    private fun reloadPlayerViews() {
        teamManager?.constraints?.let { constraints ->
            skillIds.forEach { skill ->
                val slotCount = constraints.slotsForSkills?.get(skill) ?: 0
                repeat(slotCount) { index ->
                    val position = PlayerPosition(skill, index)
                    val playerView = playerViews[position]
                    // Runs after the slot is drawn, so substitution state is applied on top. It is
                    // shown only in substitution mode while a position is pending.
                    this@TeamView.handlePlayerView(playerView, position, skill, index) {
                        val mode = teamManager?.mode?.value
                        if (isSubstitutionMode(mode)) {
                            if (teamManager?.toBeSubstitutedPlayerPosition != null) {
                                playerView?.let {
                                    val isSubstituted =
                                        position == teamManager?.toBeSubstitutedPlayerPosition
                                    // True when the player at the pending position is currently
                                    // benched; false when there is no player there.
                                    var canBeSubstituted =
                                        teamManager?.selectedPlayersByPosition?.get(teamManager?.toBeSubstitutedPlayerPosition)
                                            ?.isCurrentlyBenched ?: false

                                    val isSubstitutablePosition =
                                        teamManager?.toBeSubstitutablePlayerPositions?.contains(
                                            position
                                        ) ?: false
                                    playerView.setSubstitute(
                                        isSubstituted,
                                        canBeSubstituted,
                                        isSubstitutablePosition
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Redraws one slot: it picks the player for the position, repositions the view and then shows
     * either a placeholder or the player. It finishes with `function`.
     */
    private fun handlePlayerView(
        view: PlayerView?,
        position: PlayerPosition,
        skill: Int,
        index: Int,
        function: () -> Unit = {}
    ) {
        view?.apply {
            var isOldSelected = false
            var isNotOgSelected = false
            var player = teamManager?.selectedPlayersByPosition?.get(position)
            // In `MANAGE_TRANSFER`, an emptied slot falls back to the original player and is
            // marked as old. `isNotOgSelected` is true when that player has no original position,
            // i.e. was newly brought in.
            if (teamManager?.mode?.value == Mode.MANAGE_TRANSFER) {
                if (player == null) {
                    player = teamManager?.ogSelectedPlayersByPosition?.get(position)
                    isOldSelected = true
                }
                isNotOgSelected = teamManager?.ogSelectedPositionsByPlayer?.get(player) == null
            }
            layoutParamsUpdateCentre(
                view, centerFor(
                    skill,
                    index,
                    teamManager?.formation,
                    teamManager?.benchPositionsFromPlayerPositions,
                    teamManager?.constraints?.slotsForSkills ?: hashMapOf(),
                    guideInfoForSkill
                )
            )
            playerPosition = position
            if (player == null) {
                focused = focusedPlayerPlaceHolder == this
                setPlaceholder(skill)
            } else {
                // Missing mode and fixture state default to `TRANSFER`. The captain flag compares
                // against the original captain, not the current one.
                setPlayer(
                    player,
                    teamManager?.mode?.value ?: Mode.TRANSFER,
                    toggleValueLiveData?.value,
                    isOldSelected,
                    isNotOgSelected,
                    teamManager?.gamePlayState,
                    teamManager?.fixtureState ?: FixtureStates.TRANSFER,
                    isOgCaptain = teamManager?.ogCaptainPlayer == player
                )
            }
            function.invoke()
        }
    }

    /**
     * Draws the bench-order label under a benched slot. It returns early in transfer,
     * manage-transfer, captain-selection and read-only modes, and when the label centre can't be
     * computed.
     */
    private fun setBenchSkillInfo(
        player: Player?,
        skill: Int,
        index: Int,
        centerPosition: PointF,
        position: PlayerPosition
    ) {
        val mode = teamManager?.mode?.value
        if (mode == Mode.TRANSFER
            || mode == Mode.MANAGE_TRANSFER
            || mode == Mode.CAPTAIN_SELECTION
            || mode == Mode.READ_ONLY
        ) {
            return
        }
        val benchPosition = teamManager?.benchPositionsFromPlayerPositions?.get(position)

        if ((player?.benchPosition ?: 0) > 0
            && player != null
            && benchPosition != null
            && guideBenchSkillInfo != null
        ) {
            val centrePosition = centerForSkillLabel(
                index, skill, centerPosition, guideBenchSkillInfo!!, teamManager?.formation,
                teamManager?.constraints?.slotsForSkills ?: hashMapOf()
            ) ?: return
            var isNewView = false
            // One `TextView` per bench position, created on first use and reused afterwards; only
            // new views are added to the layout and cached.
            val benchSkillView = playerViewSkillInfo[benchPosition] ?: run {
                val playerView = TextView(context)
                isNewView = true
                playerView.apply {
                    layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    elevation = 2f
                    textAlignment = TEXT_ALIGNMENT_CENTER
                    setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerView_BenchSkillTextStyle)
                    updateMargin(
                        top = getPx(5), bottom = getPx(5)
                    )
                    setViewHeight(guideBenchSkillInfo!!.height)
                    // Label width is 22% of the bench guide width; e.g. a width of 200 gives 44.
                    setViewWidth((guideBenchSkillInfo!!.width * 0.22).toInt())
                }

                layoutParamsUpdateCentre(playerView, centrePosition)
                playerView
            }

            // A goalkeeper shows only the skill name. Others show benchPosition − 1 before it, so
            // bench position 3 reads "2. <skill>". A player who is not benched clears the text.
            benchSkillView.text = if (player?.isBenched == true) {
                if (player.isGk) {
                    getStringBySkillId(player.skill)
                } else {
                    "%s. %s".format(player.benchPosition - 1, getStringBySkillId(player.skill))
                }
            } else {
                ""
            }

            if (isNewView) {

                addView(benchSkillView)
                playerViewSkillInfo[benchPosition] = benchSkillView
            }

        }
    }

    fun setPlayersClickable(clickable: Boolean) {
        playerViews.forEach { (_, playerView) -> playerView?.setPlayerClickable(clickable) }
    }

    fun makePlayerViewsInvisible() {
        playerViews.forEach { (_, view) -> view?.invisible() }
    }

    fun makePlayerViewsVisible() {
        playerViews.forEach { (_, view) -> view?.show() }
    }

    /**
     * If no view exists for the position, focus becomes null, so no placeholder is drawn as
     * focused.
     */
    fun setFocusedPlayerPosition(playerPosition: PlayerPosition) {
        focusedPlayerPlaceHolder = playerViews[playerPosition]
        reloadPlayerViews()
    }

    private fun bindViewModel() {
        // Only a true value starts `setup`, which runs once because of `setupDone`.
        teamManager?.initialSetupDone?.distinctUntilChanged()?.observe(viewLifecycleOwner) {
            if (it == true) {
                setup()
            }
        }

        // Each event is consumed once, then every slot is redrawn.
        teamManager?.reloadViews?.distinctUntilChanged()?.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                reloadPlayerViews()
            }
        }

        // The payload pair supplies the skill from its first item and the index from its second.
        // This stream has no `distinctUntilChanged`, so each emission is checked.
        teamManager?.reloadView?.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { data ->
                this@TeamView.reloadPlayer(data.first.skill, data.second.index)
            }
        }
    }

    /**
     * Returns the guide's y for skills 1 to 4, and `0f` for any other skill or before `setup` has
     * filled the map.
     */
    fun getYBasedOnSkill(skill: Int) = when (skill) {
        1 -> guideInfoForSkill[1]?.y?.toFloat()
        2 -> guideInfoForSkill[2]?.y?.toFloat()
        3 -> guideInfoForSkill[3]?.y?.toFloat()
        4 -> guideInfoForSkill[4]?.y?.toFloat()
        else -> 0f
    } ?: 0f

}
