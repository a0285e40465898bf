/*
 * Shows a bottom sheet that lists the competitions from the settings content and lets the user
 * switch the app to one of them. onCreate fills competitionItems once from the
 * COMPETITION_SWITCHER content, and onCreateView renders those items in a Compose
 * ThemeSwitcherComponent with the current competition marked as selected. When the user picks an
 * item, the code loads the full competition, switches the app to it and records a click event. It
 * then opens home if no onboarding flow is pending and dismisses the sheet. The fragment must have
 * arguments set before onCreate, or onCreate throws.
 */
package com.bradara.ucl.ui.homefeed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.ui.compose.competition.CompetitionItemModel
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.displayName
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.ucl.helper.AppCompetitionSetter
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet Fragment to select the next competition
 */
@FragmentWithArgs
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CompetitionSwitcherBottomDialogFragment : Hilt_CompetitionSwitcherBottomDialogFragment() {
    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var coreUiResourceProvider: UefaUiResourcesProvider<CoreUiResources>
    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    @Inject
    lateinit var appCompetitionSetter: AppCompetitionSetter

    /**
     * Lazy defers creating the getter until the first selection calls get().
     */
    @Inject
    lateinit var competitionGetter: Lazy<CompetitionGetterHelper>

    @Inject
    lateinit var onboardingFlowManager: OnboardingFlowManager

    @Inject
    lateinit var homeOpener: HomeOpener

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    /**
     * onCreate fills this list before onCreateView hands it to the Compose content, so the list is
     * only empty when the switcher content itself is empty.
     */
    private val competitionItems = arrayListOf<CompetitionItemModel>()

    /**
     * Turns a competition into a list row. The competition code is resolved to a theme resource
     * id, and the core resources supply the icon for that id. Both the list rows and the selected
     * item are built here.
     */
    private fun createCompetitionItem(competition: Competition): CompetitionItemModel {
        return competition.run {
            val competitionName = competition.displayName()
            CompetitionItemModel(
                competitionName = competitionName,
                competitionType = competitionCode,
                competitionIcon = (coreUiResourceProvider.provideResources() as CoreUiResources).getCompetitionIcon(
                    resId = themeProvider.getThemeResolver().resolve(
                        competitionCode,
                        null,
                        null,
                    ),
                ),
                competitionId = competitionId,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is meant to be built through its generated args builder, and without
        // arguments it fails here at creation.
        arguments ?: run {
            throw IllegalStateException(
                "No arguments set. " +
                    "Have you set up this Fragment with the corresponding FragmentArgs Builder? ",
            )
        }

        // Each competition in the switcher content becomes one row, and map keeps the content
        // order.
        competitionItems += settingsHelper.contentHelper.getContent(CoreContent.Type.COMPETITION_SWITCHER, null)
            .map {
                createCompetitionItem(
                    competition = it,
                )
            }
    }

    /**
     * The sheet opens fully expanded, so the whole list is visible without dragging.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * This returns the same style that onCreateDialog passes to BottomSheetDialog, so the fragment
     * and its dialog use one theme.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // When dialog is null, no show listener is installed.
        dialog?.let {
            it.setOnShowListener(
                CompetitionSwitcherShowListener(
                    dialog = it,
                    fragment = this,
                ),
            )
        }
    }

    /**
     * The selected item is built inside the composable content, so it is read again from
     * competitionSwitcher each time that content recomposes.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent(
                content = {
                    ThemeSwitcherComponent(
                        themeProvider = themeProvider,
                        competitionItems = competitionItems,
                        selectedCompetition = createCompetitionItem(
                            competition = competitionSwitcher.getSelectedCompetition(),
                        ),
                    ) { selectedCompetition ->
                        val newCompetition =
                            competitionGetter.get().getCompetition(selectedCompetition.competitionId)
                        // The switch runs before the click is tracked and before any navigation in
                        // this handler.
                        appCompetitionSetter.switchCompetition(newCompetition)

                        // For a competition type of UCL, the interaction is "Switch to UCL" and
                        // the label is "ucl". The same interaction text is also sent as a custom
                        // property.
                        GlobalTrackerHelper.Click.track(
                            clickTrackingDefinition = ClickTrackingDefinition(
                                category = "competition_switcher",
                                interaction = "Switch to %s".format(selectedCompetition.competitionType),
                                label = selectedCompetition.competitionType.lowercase(),
                                customTrackingProperties = mapOf(
                                    "interaction"
                                        to "Switch to %s".format(selectedCompetition.competitionType),
                                ),
                            ),
                        )

                        // Without a pending onboarding flow, go straight to home
                        if (onboardingFlowManager.getOnboardingFlow(requireContext().applicationContext) == null) {
                            // This call is skipped while an onboarding flow is pending.
                            homeOpener.openHome()
                        }
                        // Allowing state loss lets the dismiss go through even after the
                        // fragment's state has been saved.
                        dismissAllowingStateLoss()
                    }
                },
            )
        }
    }
}
