/*
 * Hosts the splash as a full-style, non-cancelable dialog fragment whose Compose content is driven
 * by SplashScreenFragmentViewModel. onCreate reads the competition id before the view model is
 * first built. onViewCreated then starts collecting state and asks the view model to load app
 * data. Each state can raise a no-connection alert, request the update dialog and close the
 * splash. Closing is guarded by a saved-state flag that the lifecycle callbacks set and clear.
 */
package com.bradara.ucl.ui.onboarding.splashscreen

import androidx.fragment.app.DialogFragment
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bradara.android.core.util.NavHelper
import com.bradara.euro2016.R
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.ucl.ui.onboarding.dialogs.UpdateDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

@AndroidEntryPoint(DialogFragment::class)
@SuppressLint("CustomSplashScreen")
class SplashScreenFragment : Hilt_SplashScreenFragment() {

    /**
     * Set in onCreate from the arguments; it stays null when the fragment was built without an id.
     */
    private var competitionId: String? = null
    /**
     * True between onSaveInstanceState and the next onStart; dismissing in that window would
     * change fragment state after it was saved.
     */
    private var stateSaved: Boolean = false

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    @Inject
    lateinit var viewModelFactory: SplashScreenFragmentViewModel.Factory

    /**
     * Built on first read, after onCreate has read the competition id from the arguments.
     */
    private val viewModel: SplashScreenFragmentViewModel by viewModels {
        // A missing id reaches the factory as an empty string rather than null.
        viewModelFactory { initializer { viewModelFactory.create(competitionId.orEmpty()) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(COMPETITION_ID).also { competitionId = it }
        arguments?.getString(COMPETITION_SLUG)
        // Applies the splash style to the dialog and stops back presses and outside taps from
        // closing it.
        setStyle(STYLE_NORMAL, R.style.SplashScreenStyle)
        setCancelable(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent { SplashScreen(viewModel = viewModel) }
        }
    }

    /**
     * Runs however the dialog closes: it refreshes the toolbar's back icon and resets impression
     * tracking each time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        NavHelper.mainActivity?.manageBackButtonVisibility()
        ImpresssionTrackerManager.reset()
    }

    override fun onStart() {
        super.onStart()
        // Both onStart and onResume clear the flag, because by then fragment state can be changed
        // again.
        stateSaved = false
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is suspended while the fragment is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collectLatest { state ->
                if (state.loadingError) {
                    // A new alert is shown for every emitted state whose loadingError is true,
                    // with a title and an empty message.
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.general_no_internet_connection)
                        .setMessage("")
                        .show()
                }
                if (state.dismissScreen) {
                    // When closing, the update dialog is requested through the navigator before
                    // the splash itself is dismissed.
                    if (state.showUpdateDialog) {
                        navigator.showUpdateDialog(UpdateDialogFragment())
                    }
                    // The splash is dismissed only while it is attached, still showing and its
                    // state is not saved; otherwise this state leaves it open.
                    if (isAdded && dialog != null) {
                        if (dialog!!.isShowing && !stateSaved) {
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }

        // The callback runs in a coroutine and switches to the main dispatcher before it touches
        // activity views and navigation.
        viewModel.loadAppData(
            onRemoteSettingsUpdated = {
                withContext(Dispatchers.Main) {
                    // Skipped when no main activity is registered. The bottom navigation is set
                    // up again, then home opens.
                    NavHelper.mainActivity?.requireBottomNavigation {
                        navigator.goHome()
                    }
                }
            }
        )
    }

    companion object {
        /**
         * Argument keys written by newInstance and read in onCreate.
         */
        private const val COMPETITION_ID = "COMPETITION_ID"
        private const val COMPETITION_SLUG = "COMPETITION_SLUG"

        /**
         * The splash for a start in the given competition; both may be null for a plain start.
         */
        fun newInstance(competitionId: String?, competitionSlug: String?): SplashScreenFragment =
            SplashScreenFragment().apply {
                arguments = Bundle().apply {
                    putString(COMPETITION_ID, competitionId)
                    putString(COMPETITION_SLUG, competitionSlug)
                }
            }
    }
}
