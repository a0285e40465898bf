/*
 * Shows a player's profile as a bottom sheet driven by MVIPlayerProfileViewModel. onViewCreated
 * first creates the adapters and click listeners. It then launches two collectors on the view
 * lifecycle: one passes each uiState to PlayerProfileStateCollector and the other passes each
 * effect to PlayerProfileEffectCollector, and both are given this fragment so they can reach its
 * internal bind methods and adapters. User taps go the other way, as PlayerPopupUiEvent values
 * sent through viewModel.setEvent. The companion show() dismisses any sheet already under its tag,
 * opens a new one with the player arguments, and sends button results posted under
 * BUTTON_CLICK_RESULT_KEY to a ButtonCallbacks.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.skydoves.balloon.Balloon
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.FixturePhaseIdEnum
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getMatchCancelStatusTextShort
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.ActionAvailability
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetPlayerProfileLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerProfileBtnLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.MaxWidthSpanningLinearLayoutManager
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.SpanningLinearLayoutManager
import com.bradara.calmetra.uclfantasy.framework.helper.views.addToolbarShadow
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.handleMinuteOrCancelStateTextViewStyle
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleRecyclerViewAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getCompatDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPtsTransKey
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadFlagUrl
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadProfilePicture
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeShow
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.toColorStateList
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.calmetra.uclfantasy.framework.ui.howtoscore.HowToScoreDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.profile.domesticform.DomesticFormAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.profile.phaselist.FixturePhaseAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.OnPointClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.PointsAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.profile.stats.StatsAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Request key for the fragment result that carries a pressed action button; show() registers its
 * listener under the same literal string, so the two must stay equal.
 */
const val BUTTON_CLICK_RESULT_KEY = "button_click_result_key"

/**
 * Bundle key under which that result holds a ButtonDataId; onButtonClickResult reads the same
 * literal string and ignores any value that is not a ButtonDataId.
 */
const val EXTRA_BUTTON_ID = "button_id"

/**
 * Bottom sheet that shows a player's pop-up profile.
 */
@Suppress("TooManyFunctions")
@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
class PlayerProfileBottomSheetDialogNew :
    Hilt_PlayerProfileBottomSheetDialogNew<UclfantasyBottomSheetPlayerProfileLayoutBinding>(
        UclfantasyBottomSheetPlayerProfileLayoutBinding::inflate
    ) {

    /**
     * This handler logs the error. An uncaught exception in the collectors launched with it ends
     * that coroutine without reaching the thread's default handler.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.e(throwable)
    }

    /**
     * The adapters stay null until onViewCreated creates them, which happens before the state
     * collector starts; bindMatch writes through statsAdapter?., so a call made before setup would
     * simply be skipped.
     */
    private var pointsAdapter: PointsAdapter? = null
    /**
     * Set as the rvPoints adapter in onViewCreated; it is internal, so other code in the module
     * can feed it rows.
     */
    internal var fixturePhaseAdapter: FixturePhaseAdapter? = null
    private var statsAdapter: StatsAdapter? = null
    /**
     * Adapter for rvOverallStats; the private statsAdapter above backs rvStats and is filled by
     * bindMatch.
     */
    internal var overAllStats: StatsAdapter? = null
    internal var domesticFormAdapter: DomesticFormAdapter? = null

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var track: Track

    override fun getHeightRatio(): Float = 0.95f

    override fun isDraggable(): Boolean = false

    /**
     * Scoped to this fragment through viewModels(), so the same instance survives configuration
     * changes of the fragment.
     */
    internal val viewModel by viewModels<MVIPlayerProfileViewModel>()

    /**
     * Decides, from a fixture's mId, whether onMatchClick may open the match detail. show()
     * overwrites it on the new instance, but it is a plain field and not part of the arguments, so
     * an instance recreated by the FragmentManager falls back to this allow-all default.
     */
    private var shouldNavigateToMatchDetail: (Int?) -> Boolean = { true }

    /**
     * Tooltip for the domestic form info; onDestroyView dismisses and clears it, so whatever shows
     * the tooltip should keep it here.
     */
    internal var domesticFormTipMessage: Balloon? = null

    /**
     * Runs on the view lifecycle's scope, so collection stops when the view is destroyed.
     * repeatOnLifecycle cancels the collect below STARTED and starts it again, with a new
     * PlayerProfileStateCollector, each time the view returns to STARTED.
     */
    private fun bindUiState() = viewLifecycleOwner.lifecycleScope.launch(coroutineExceptionHandler) {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectUiState()
        }
    }

    private suspend fun collectUiState() {
        viewModel.uiState.collect(PlayerProfileStateCollector(this))
    }

    private fun handleCloseClick() {
        binding.ivClose.setOnClickListener(::onCloseClick)
    }

    /**
     * Same lifecycle pattern as bindUiState, but for one-off effects; effects emitted while the
     * view is stopped are not collected here, and whether they are kept depends on how
     * viewModel.effect is built.
     */
    private fun handleEffects() = viewLifecycleOwner.lifecycleScope.launch(coroutineExceptionHandler) {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectEffects()
        }
    }

    private suspend fun collectEffects() {
        viewModel.effect.collect(PlayerProfileEffectCollector(this))
    }

    /**
     * Installs the phase list on rvPoints; its listener logs the tapped phase and id and forwards
     * both unchanged as a MatchItemClick.
     */
    private fun setPhaseWisePlayerPointAdapter() {
        fixturePhaseAdapter =
            FixturePhaseAdapter(object : OnPointClickListener {
                override fun onPointClick(phaseId: FixturePhaseIdEnum, id: Int) {
                    Logger.i("PHASE ID:$phaseId:$id")
                    viewModel.setEvent(
                        PlayerPopupUiEvent.MatchItemClick(
                            phaseId = phaseId,
                            mdId = id
                        )
                    )
                }
            })
        binding.rvPoints.adapter = fixturePhaseAdapter
    }

    /**
     * Alternative to the phase list: it swaps rvPoints to a PointsAdapter with a
     * SpanningLinearLayoutManager that flexes over 4 items. Its listener ignores the phaseId it
     * receives and always sends LEAGUE_PHASE with the tapped id.
     */
    private fun setMatchWisePlayerPointAdapter() {
        pointsAdapter =
            PointsAdapter(object : OnPointClickListener {
                override fun onPointClick(phaseId: FixturePhaseIdEnum, id: Int) {
                    viewModel.setEvent(
                        PlayerPopupUiEvent.MatchItemClick(
                            phaseId = FixturePhaseIdEnum.LEAGUE_PHASE,
                            mdId = id
                        )
                    )
                }
            })

        binding.rvPoints.adapter = pointsAdapter
        binding.rvPoints.layoutManager = SpanningLinearLayoutManager(requireContext(), itemCountToFlex = 4)
    }

    /**
     * Lays the action buttons out in a row with itemCountToFlex of -1 and each item capped at
     * 120.getPx() wide. Reading buttonsAdapter here is what first creates the lazy adapter.
     */
    private fun setupActionButtons() {
        binding.rvPlayerProfileBtns.layoutManager = MaxWidthSpanningLinearLayoutManager(
            requireContext(),
            itemCountToFlex = -1,
            maxWidth = 120.getPx().toDouble()
        )
        binding.rvPlayerProfileBtns.adapter = buttonsAdapter
    }

    /**
     * Both stats adapters are built with store so their rows can be translated.
     */
    private fun setupOverallStatsAdapter() {
        overAllStats = StatsAdapter(store)
        binding.rvOverallStats.adapter = overAllStats
    }

    /**
     * statsAdapter gets its rows only from bindMatch, and only for an announced fixture whose
     * statsPerMatch is set.
     */
    private fun setupPerMatchStatsAdapter() {
        statsAdapter = StatsAdapter(store)
        binding.rvStats.adapter = statsAdapter
    }

    /**
     * Fills the header from state.player: the name split across two lines, position and skill,
     * photo and team flag, points, selection share, rating and the status badge. Each branch sets
     * both the shown and the hidden side, so rebinding with new state leaves no views from the
     * previous state.
     */
    internal fun bindPlayerProfileData(
        state: PlayerPopupUiState
    ) {
        // Player profile data
        val player = state.player
        binding.incShortPlayerStats.tvLabelSelectedBy.text =
            store.getTranslation("pp_selected_by")
        binding.incShortPlayerStats.tvLabelTotalPrice.text = store.getTranslation("price")

        // Blank parts are dropped, so repeated or edge spaces don't produce empty words; for
        // example "  Ab  Cd Ef" gives [Ab, Cd, Ef], first name Ab and last name "Cd Ef".
        val nameParts = player.pFName.split(" ").filter { it.isNotBlank() }

        // The last-name view sits inside a MotionLayout, so its visibility has to be set in both
        // the start and end ConstraintSets as well as on the view; otherwise a transition would
        // apply the visibility stored in the set.
        if (nameParts.size > 1) {
            binding.clRootPlayerProfile.getConstraintSet(R.id.start)
                .setVisibility(R.id.tv_player_last_name, View.VISIBLE)
            binding.clRootPlayerProfile.getConstraintSet(R.id.end)
                .setVisibility(R.id.tv_player_last_name, View.VISIBLE)

            binding.tvPlayerFirstName.show()
            binding.tvPlayerLastName.show()
            binding.tvPlayerFirstName.text = nameParts.first()
            binding.tvPlayerLastName.text = nameParts.drop(1).joinToString(" ")
        } else {
            // A one-word name, or none before the player has loaded, keeps the last-name view gone
            // in both motion states. This stops the end state from bringing back stale text from an
            // earlier bind.
            binding.clRootPlayerProfile.getConstraintSet(R.id.start)
                .setVisibility(R.id.tv_player_last_name, View.GONE)
            binding.clRootPlayerProfile.getConstraintSet(R.id.end)
                .setVisibility(R.id.tv_player_last_name, View.GONE)

            binding.tvPlayerFirstName.show()
            binding.tvPlayerLastName.hide()
            binding.tvPlayerFirstName.text = nameParts.firstOrNull().orEmpty()
        }

        // The subtitle is built as the team name tName, a dash, and the short label of the
        // player's skill.
        val position = player.tName
        val skillText = player.skill.getSkillBasedOnIndex()?.short
        binding.tvPlayerUpcomingMatch.text = "$position - $skillText"
        binding.ivPlayerImage.loadProfilePicture(player.popupImageUrl)
        binding.ivPlayerTeamImage.loadFlagUrl(player.teamLogoUrl)

        // Player Stats
        if (state.isLastSeasonStats()) {
            // For last-season stats the total label, value and unit are all hidden; otherwise all
            // three are shown and filled again.
            binding.incShortPlayerStats.tvLabelTotalPoints.hide()
            binding.incShortPlayerStats.tvTotalPoints.hide()
            binding.incShortPlayerStats.tvPtsLabel.hide()
        } else {
            binding.incShortPlayerStats.tvLabelTotalPoints.show()
            binding.incShortPlayerStats.tvTotalPoints.show()
            binding.incShortPlayerStats.tvPtsLabel.show()
            binding.incShortPlayerStats.tvLabelTotalPoints.text =
                store.getTranslation("total")
            // The unit label uses the key that getPtsTransKey returns for the total, with "pts"
            // passed as the default.
            binding.incShortPlayerStats.tvTotalPoints.text = player.totPts.scaleTo()
            binding.incShortPlayerStats.tvPtsLabel.text =
                store.getTranslation(player.totPts.getPtsTransKey()) { "pts" }
        }
        // selPer is formatted by scaleTo with a percent sign added; the same rating drives both
        // the collapsed and the detail rating bars.
        binding.incShortPlayerStats.tvSelectedBy.text = player.selPer.scaleTo() + "%"
        binding.ratingBarDomesticForm.rating = player.rating
        binding.ratingBarDomesticFormDetail.rating = player.rating

        // Player Status
        val statusUiModel = state.playerStatusStyle

        // A status style tints the photo outline with the badge's background color and fills the
        // badge. With no style the outline turns transparent and the badge is hidden, so a player
        // whose status clears loses both.
        if (statusUiModel != null) {
            binding.ivPlayerImage.strokeColor =
                ColorStateList.valueOf(
                    requireContext().getContextCompactColor(statusUiModel.bgColorResId)
                )
            binding.inclPlayerStatus.root.show()
            binding.inclPlayerStatus.clPlayerStatusRoot.setBackgroundColor(
                requireActivity().getContextCompactColor(statusUiModel.bgColorResId)
            )
            binding.inclPlayerStatus.ivPlayerStatusIcon.loadImage(statusUiModel.icon)
            binding.inclPlayerStatus.tvPlayerStatus.text = statusUiModel.label
            binding.inclPlayerStatus.tvPlayerStatus.setTextColor(
                requireActivity().getContextCompactColor(statusUiModel.textColorResId)
            )
            binding.inclPlayerStatus.ivPlayerStatusIcon.imageTintList = ColorStateList.valueOf(
                requireActivity().getContextCompactColor(statusUiModel.iconColorResId)
            )
        } else {
            binding.ivPlayerImage.strokeColor =
                ColorStateList.valueOf(
                    requireContext().getContextCompactColor(android.R.color.transparent)
                )
            binding.inclPlayerStatus.root.hide()
        }
    }

    /**
     * Renders state.selectedFixtureUiData as one of three layouts: a full fixture row, an HTML
     * message for a fixture still to be confirmed, or nothing. Each branch hides the other
     * branches' views, because the same views are reused across states.
     */
    internal fun bindMatch(state: PlayerPopupUiState) {
        when (val fixtureUiData = state.selectedFixtureUiData) {
            is FixtureUiData.AnnouncedFixture -> {
                binding.llFixtureLayout.show()
                binding.tvNoFixtureMessage.hide()

                // Per-match stats and their divider appear only when statsPerMatch is present;
                // otherwise both are hidden and statsAdapter keeps its old rows out of sight.
                if (state.statsPerMatch != null) {
                    binding.rvStats.show()
                    binding.viewDivider.show()
                    statsAdapter?.data = state.statsPerMatch
                } else {
                    binding.viewDivider.hide()
                    binding.rvStats.hide()
                }

                val fixture = fixtureUiData.fixture

                binding.apply {
                    txtTeamA.text = fixture.htName
                    ivATeamLogo.loadFlagUrl(fixture.hTeamFlagUrl)

                    txtTeamB.text = fixture.atName
                    ivBTeamLogo.loadFlagUrl(fixture.aTeamFlagUrl)
                }

                // tvLive and tvTime share a slot: one is shown and the other made invisible, which
                // keeps its space in the layout. Live and Post both put the score in tvLive and
                // differ only in text style and background tint; UpComing shows the formatted
                // kickoff time.
                when (val scoreUi = fixtureUiData.scoreStrip) {
                    is PlayerPopupScoreStrip.Live -> {
                        binding.tvLive.show()
                        binding.tvTime.invisible()

                        binding.tvLive.text = scoreUi.scoreStrip
                        binding.tvLive.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerPopupLiveMatchScoreTextStyle)
                        binding.tvLive.backgroundTintList = requireContext().getContextCompactColor(R.color.uclfantasy_support05).toColorStateList()
                    }

                    is PlayerPopupScoreStrip.Post -> {
                        binding.tvLive.show()
                        binding.tvTime.invisible()

                        binding.tvLive.text = scoreUi.scoreStrip
                        binding.tvLive.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerPopupFinishedMatchScoreTextStyle)
                        binding.tvLive.backgroundTintList = requireContext().getContextCompactColor(android.R.color.transparent).toColorStateList()
                    }

                    is PlayerPopupScoreStrip.UpComing -> {
                        binding.tvLive.invisible()
                        binding.tvTime.show()
                        binding.tvTime.text = scoreUi.formattedMatchTime
                    }
                }

                // The minute or cancel label shows the cancel text from store, the minute text, or
                // turns invisible when there is no status.
                when (val matchStatusUiData = fixtureUiData.matchStatus) {
                    is PlayerPopupMatchStatus.MatchCancelledStatus -> {
                        binding.tvMatchMinuteOrCancelStatus.show()
                        binding.tvMatchMinuteOrCancelStatus.text = getMatchCancelStatusTextShort(
                            store,
                            matchStatusUiData.matchCancelState
                        )
                    }

                    is PlayerPopupMatchStatus.MatchMinutes -> {
                        binding.tvMatchMinuteOrCancelStatus.show()
                        binding.tvMatchMinuteOrCancelStatus.text = matchStatusUiData.minuteText
                    }

                    PlayerPopupMatchStatus.NoMatchStatus -> {
                        binding.tvMatchMinuteOrCancelStatus.invisible()
                    }
                }

                // Styling runs after the text is set and takes matchCancelStatus from the fixture
                // itself, not from matchStatus.
                handleMinuteOrCancelStateTextViewStyle(
                    binding.tvMatchMinuteOrCancelStatus,
                    fixture.matchCancelStatus
                )

                val isBottomSheetAvailable = fixtureUiData.isFixtureDetailAvailable

                // Without a match detail the arrow turns invisible and the listener is cleared, so
                // a rebind can't leave behind a tap that opens a fixture shown earlier. The
                // listener captures this fixture, so it is set again on every bind.
                if (isBottomSheetAvailable) {
                    binding.ivArrow.show()
                    binding.llFixtureLayout.setOnClickListener { onMatchClick(fixture) }
                } else {
                    binding.ivArrow.invisible()
                    binding.llFixtureLayout.setOnClickListener(null)
                }
            }

            is FixtureUiData.TBCFixture -> {
                binding.rvStats.hide()
                binding.llFixtureLayout.hide()

                binding.tvNoFixtureMessage.show()
                // htmlText is parsed with HtmlCompat in compact mode, so its markup is rendered
                // rather than shown as tags.
                binding.tvNoFixtureMessage.text =
                    HtmlCompat.fromHtml(fixtureUiData.htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
                binding.viewDivider.hide()
                binding.rvStats.hide()
            }

            else -> {
                // Any other value hides the fixture row, the message, the divider and the stats.
                binding.rvStats.hide()

                binding.llFixtureLayout.hide()
                binding.tvNoFixtureMessage.hide()
                binding.viewDivider.hide()
                binding.rvStats.hide()
            }
        }
    }

    /**
     * Maps the three DomesticFormDataVisibility values onto four views: SHOW_ALL shows the
     * summary, details, card and View details link; HIDE_ALL hides them all; HIDE_BREAK_DOWN keeps
     * only the clDomesticForm summary.
     */
    internal fun bindDomesticFormVisibility(
        domesticFormDataVisibility: DomesticFormDataVisibility
    ) {
        when (domesticFormDataVisibility) {
            DomesticFormDataVisibility.SHOW_ALL -> {
                binding.clDomesticForm.show()
                binding.clDomesticFormDetails.show()
                binding.cardDomesticFormDetails.show()
                binding.tvViewDetails.show()
            }

            DomesticFormDataVisibility.HIDE_ALL -> {
                binding.clDomesticForm.hide()
                binding.clDomesticFormDetails.hide()
                binding.cardDomesticFormDetails.hide()
                binding.tvViewDetails.hide()
            }

            DomesticFormDataVisibility.HIDE_BREAK_DOWN -> {
                binding.clDomesticForm.show()
                binding.clDomesticFormDetails.hide()
                binding.cardDomesticFormDetails.hide()
                binding.tvViewDetails.hide()
            }
        }
    }

    /**
     * Setup order matters: adapters and listeners are created before bindUiState starts
     * collecting, because the collector fills them. After these calls rvPoints holds the phase
     * adapter, not PointsAdapter.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarShadow(binding.clRootPlayerProfile, binding.nestedScrollView)
        handleCloseClick()

        setupActionButtons()
        setPhaseWisePlayerPointAdapter()
        setupPerMatchStatsAdapter()
        setupOverallStatsAdapter()

        handleHowPlayerScoreClick()
        setDomesticForm()
        bindUiState()

        handleEffects()
    }

    /**
     * The how-to-score link opens HowToScoreDialogFragment in childFragmentManager and passes
     * openRulesArticle as its callback.
     */
    private fun handleHowPlayerScoreClick() {
        binding.txtViewHowToScore.text =
            store.getTranslation("pointSystemLabel") { "See how players score points" }
        binding.txtViewHowToScore.setOnClickListener(::showHowToScoreDialog)
    }

    /**
     * Sets both domestic form titles, both info icons and the View details link, then attaches
     * DomesticFormAdapter with a horizontal divider; if the drawable resolves to null, the list
     * simply has no dividers.
     */
    private fun setDomesticForm() {
        binding.tvDomesticFormLabelExpanded.text =
            store.getTranslation("player_popup_domestic_form_title") { "Domestic form" }
        binding.ivDomesticFormInfo.setOnClickListener(::onDomesticFormInfoClick)
        binding.ivDomesticFormInfoExpanded.setOnClickListener(::onDomesticFormInfoExpandedClick)
        binding.tvDomesticFormLabel.text =
            store.getTranslation("player_popup_domestic_form_title") { "Domestic form" }
        binding.tvViewDetails.text =
            store.getTranslation("player_popup_domestic_view_details") { "View details" }
        binding.tvViewDetails.setOnClickListener(::scrollToDomesticForm)

        domesticFormAdapter = DomesticFormAdapter(store)
        binding.rvDomesticFormEvents.adapter = domesticFormAdapter

        getCompatDrawable(R.drawable.uclfantasy_divider_horizontal_neutral_ui_2)?.let {
            val divider = DividerItemDecoration(it)
            binding.rvDomesticFormEvents.addItemDecoration(divider)
        }
    }

    /**
     * Both info icons send the same event; the tapped view is wrapped in a WeakReference, so the
     * event held by the view model does not by itself keep the view alive.
     */
    private fun onDomesticFormInfoClick(view: View) {
        viewModel.setEvent(
            PlayerPopupUiEvent.DomesticFormInfoClick(WeakReference(view))
        )
    }

    private fun onDomesticFormInfoExpandedClick(view: View) {
        viewModel.setEvent(
            PlayerPopupUiEvent.DomesticFormInfoClick(WeakReference(view))
        )
    }

    override fun isHideable(): Boolean = true

    /**
     * The label is set on every call, but the divider and click handler follow link: null hides
     * the divider and removes the listener. The link value itself is not passed on; a tap sends
     * NewFormatRedirectionLinkClick and the view model decides where to go.
     */
    internal fun handleNewFormatLinkClick(
        link: String?
    ) {
        binding.tvNewFormatEditorialLink.text =
            store.getTranslation("ppNewFormatLinkLabel") { "Learn more about the new format" }
        binding.tvNewFormatDivider.isVisible = link != null
        if (link != null) {
            binding.tvNewFormatEditorialLink.setOnClickListener(::onNewFormatLinkClick)
        } else {
            binding.tvNewFormatEditorialLink.setOnClickListener(null)
        }
    }

    private fun onNewFormatLinkClick(view: View) {
        viewModel.setEvent(PlayerPopupUiEvent.NewFormatRedirectionLinkClick)
    }

    /**
     * @param visibility whether the fixtures have been announced
     */
    internal fun handleFixtureAnnouncedState(
        visibility: Boolean
    ) {
        binding.txtViewPointPerMatchLabel.text =
            store.getTranslation("phase_0") { "League phase" }
        binding.txtViewFixtureNotAnnounced.text =
            store.getTranslation("ppFixtureNotAvailableLabel") { "Fixtures will appear a few days after the draw" }
        // true shows llFixturesAnnounced and hides the league-phase label, the top divider and the
        // not-announced message; false does the reverse. Both texts are set either way, so they
        // are ready whenever they are shown.
        binding.txtViewPointPerMatchLabel.isGone = visibility
        binding.llFixturesAnnounced.isVisible = visibility
        binding.viewDividerTopFixtureNotAnnounced.isGone = visibility
        binding.txtViewFixtureNotAnnounced.isGone = visibility
    }

    /**
     * Dismisses the sheet.
     * @param view the clicked close icon
     */
    private fun onCloseClick(
        view: View
    ) {
        safeDismiss()
    }

    /**
     * Dismisses the sheet and opens the match detail of the given fixture, if it has a match day.
     *
     * @param fixture the clicked fixture
     */
    private fun onMatchClick(fixture: Fixture) {
        // A fixture without mdId does nothing, not even dismiss. Otherwise the sheet is dismissed
        // first and only then is shouldNavigateToMatchDetail asked with mId; navigation happens
        // only when it returns true and mId is non-null, so a false answer still closes the sheet.
        val mdId = fixture.mdId ?: return
        safeDismiss()
        val isNavigated = shouldNavigateToMatchDetail(fixture.mId)
        if (isNavigated && fixture.mId != null) {
            fantasyNavigate(
                MatchDetailComposeFragment.newInstance(
                    matchDay = mdId,
                    matchId = fixture.mId.toString(),
                    liveScore = null
                ),
                tag = "MatchDetailComposeFragment"
            )
        }
    }

    private fun showHowToScoreDialog(view: View) {
        HowToScoreDialogFragment.show({ openRulesArticle() }, childFragmentManager)
    }

    private fun openRulesArticle() {
        // Falls back to a fixed article id when config or its editorialRulesArticleId is null.
        val articleId = store.config?.editorialRulesArticleId ?: "WEURO.FANTASY.RULES"
        fantasyNavigate(ArticleFragment.newInstance(articleId), "ArticleFragment")
    }

    override fun onDestroyView() {
        // Dismissed before super.onDestroyView so the tooltip doesn't stay on screen over views
        // being torn down, then cleared so the fragment no longer refers to it.
        domesticFormTipMessage?.dismiss()
        domesticFormTipMessage = null
        super.onDestroyView()
    }

    /**
     * Created lazily on first use, in setupActionButtons, and then kept for the fragment's life.
     * Each row shows an icon and a label; disabled buttons draw their icon at half alpha but keep
     * their click listener.
     */
    internal val buttonsAdapter: SimpleRecyclerViewAdapter<UclfantasyItemPlayerProfileBtnLayoutBinding, ButtonData> by lazy {
        SimpleRecyclerViewAdapter(
            UclfantasyItemPlayerProfileBtnLayoutBinding::inflate
        ) { _, binding, buttonData ->
            binding.ivBtnIcon.loadImage(buttonData.icon)
            binding.tvBtnLabel.text = buttonData.label

            binding.ivBtnIcon.alpha =
                if (buttonData.actionAvailability == ActionAvailability.DISABLED) {
                    0.5f
                } else {
                    1f
                }
            binding.root.setOnClickListener {
                onActionButtonClick(buttonData)
            }
        }
    }

    private fun onActionButtonClick(data: ButtonData) {
        // Taps on disabled buttons stop here, so no ActionButtonClick reaches the view model for
        // them.
        if (data.actionAvailability == ActionAvailability.DISABLED) {
            return
        }
        viewModel.setEvent(PlayerPopupUiEvent.ActionButtonClick(buttonId = data.id))
    }

    // Expands the sheet and scrolls down to the domestic form details
    private fun scrollToDomesticForm(view: View) = with(binding) {
        // The target offset sums the measured heights of the views above the details, the stats
        // card's top and bottom margins, and the button row only when visible, minus 45.getPx().
        // For example 400 + 16 + 16 + 60 + 0 + 120 + 300 - 135 = 777; with scrollY at 200 the view
        // scrolls down by 577.
        val buttonHeight = if (rvPlayerProfileBtns.isVisible) {
            rvPlayerProfileBtns.height
        } else {
            0
        }
        val domesticFormPosition = cardStatsPerMatches.measuredHeight +
                ((cardStatsPerMatches.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                ((cardStatsPerMatches.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                inclPlayerStatus.root.measuredHeight +
                buttonHeight +
                clDomesticForm.measuredHeight +
                playerOverview.measuredHeight -
                45.getPx()

        // Moves to the end state with a 1 ms duration, so the header takes its end layout almost
        // at once before the scroll. A dx of minus scrollX brings the horizontal scroll back to 0,
        // and dy is relative to the current scrollY.
        clRootPlayerProfile.transitionToState(R.id.end, 1)
        nestedScrollView.smoothScrollBy(
            0 - nestedScrollView.scrollX,
            domesticFormPosition - nestedScrollView.scrollY
        )
    }

    /**
     * Every method has an empty default body, so callers override only the buttons they show;
     * onButtonClickResult calls one method per ButtonDataId.
     */
    interface ButtonCallbacks {
        fun onTransferIn() {
        }

        fun onTransferOut() {
        }

        fun onSubstituteOut() {
        }

        fun omSubstituteIn() {
        }

        fun onMakeCaptain() {
        }

        fun onRecover() {
        }

        fun onCancelSub() {
        }

        fun showGoalKeepers() {
        }

        fun showForwarders() {
        }

        fun showDefenders() {
        }

        fun showMidFielders() {
        }

        fun onSwitchOrder() {
        }

        fun onAddPlayer() {
        }

        fun onRemovePlayer() {
        }
    }

    companion object {
        private const val TAG = "PlayerProfileBottomSheetDialogNew"

        /**
         * Acts only on results under the button key. The id is read as a ButtonDataId; a missing
         * or foreign value, or an id with no listed case, does nothing. Each listed id calls
         * exactly one callback.
         */
        private fun onButtonClickResult(
            callbacks: ButtonCallbacks,
            key: String,
            bundle: Bundle
        ) {
            when (key) {
                "button_click_result_key" -> {
                    when (bundle.getSerializable("button_id") as? ButtonDataId) {
                        ButtonDataId.TRANSFER_IN -> callbacks.onTransferIn()
                        ButtonDataId.TRANSFER_OUT -> callbacks.onTransferOut()
                        ButtonDataId.SUB_OUT -> callbacks.onSubstituteOut()
                        ButtonDataId.SUB_IN -> callbacks.omSubstituteIn()
                        ButtonDataId.MAKE_CAPTAIN -> callbacks.onMakeCaptain()
                        ButtonDataId.RECOVER -> callbacks.onRecover()
                        ButtonDataId.CANCEL_SUB -> callbacks.onCancelSub()
                        ButtonDataId.SHOW_GOALKEEPER -> callbacks.showGoalKeepers()
                        ButtonDataId.SHOW_FORWARD -> callbacks.showForwarders()
                        ButtonDataId.SHOW_DEFENDER -> callbacks.showDefenders()
                        ButtonDataId.SHOW_MIDFIELDER -> callbacks.showMidFielders()
                        ButtonDataId.SWITCH_ORDER -> callbacks.onSwitchOrder()
                        ButtonDataId.ADD_PLAYER -> callbacks.onAddPlayer()
                        ButtonDataId.REMOVE_PLAYER -> callbacks.onRemovePlayer()
                        else -> Unit
                    }
                }

                else -> Unit
            }
        }

        /**
         * Opens a new sheet for playerId after dismissing any sheet already found under TAG. The
         * arguments bundle carries player_id, md_id, button_visibility and player_status, while
         * shouldNavigateToMatchDetail is set directly on the instance.
         */
        fun show(
            playerId: String,
            fragmentManager: FragmentManager,
            fragmentLifecycle: Lifecycle,
            buttonVisibility: ButtonVisibility = ButtonVisibility(),
            buttonCallbacks: ButtonCallbacks = object : ButtonCallbacks {
            },
            mdDayId: Int? = null,
            shouldNavigateToMatchDetail: (Int?) -> Boolean = ::defaultNavigationFilter,
            playerStatus: PlayerStatusEnum? = null
        ) {
            (fragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.dismiss()
            PlayerProfileBottomSheetDialogNew()
                .apply {
                    this.shouldNavigateToMatchDetail = shouldNavigateToMatchDetail
                    arguments = bundleOf(
                        "player_id" to playerId,
                        "md_id" to mdDayId,
                        "button_visibility" to buttonVisibility,
                        "player_status" to playerStatus
                    )
                }
                .safeShow(fragmentManager, TAG)

            // Results are delivered only while the calling fragment's lifecycle is active
            fragmentManager.setFragmentResultListener(
                "button_click_result_key",
                object : LifecycleOwner {
                    // The anonymous LifecycleOwner only lends the caller's lifecycle, so the
                    // FragmentManager removes this listener when that lifecycle is destroyed; a
                    // later show() on the same manager replaces it, together with its callbacks,
                    // under the same key.
                    override val lifecycle: Lifecycle
                        get() = fragmentLifecycle
                }
            ) { key, bundle ->
                this.onButtonClickResult(buttonCallbacks, key, bundle)
            }
        }

        /**
         * Default filter for show(): allows navigation for every match id, null included.
         */
        private fun defaultNavigationFilter(integer: Int?): Boolean {
            return true
        }
    }
}
