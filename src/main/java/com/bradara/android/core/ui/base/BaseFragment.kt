/*
 * Base class for the app's fragments. onViewCreated finds the shared app bar, toolbar, tab and
 * pager views by fixed ids, hides or installs the toolbar, and clears the navigator's back stack
 * or dismisses its dialog for a fragment with no parent. It also feeds an optional dialog
 * ComposeView from two state flows. Between onResume and onPause a default-network callback
 * force-refreshes languages each time a network becomes available. onDestroyView releases the view
 * references and resets both flows.
 */
package com.bradara.android.core.ui.base

import androidx.fragment.app.Fragment
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.data.AppPreferences
import com.bradara.android.core.data.PermissionPreferences
import com.bradara.euro2016.R
import com.bradara.feature.common.components.dialog.AlertDialogContent
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.common.components.snackbar.SnackbarControllerCallback
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.feature.core.utils.currentContextState
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
@FragmentWithArgs
abstract class BaseFragment : Hilt_BaseFragment(), SnackbarControllerCallback {

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var permissionPreferences: PermissionPreferences

    @Inject
    lateinit var ecLanguageServiceLazy: Lazy<ECLanguageService>

    @Inject
    lateinit var coroutineScope: Lazy<CoroutineScope>

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var profileOpener: ProfileOpener

    @Inject
    lateinit var rSRepository: RSRepository

    @Inject
    lateinit var themeProviderBase: ThemeProvider

    // Named apart on the JVM from AppBarLayoutProvider.getAppBarLayout(), which a fragment may
    // implement for the lists inside it.
    @get:JvmName("getBaseAppBarLayout")
    var appBarLayout: AppBarLayout? = null
    var toolbar: Toolbar? = null
    var tabLayoutContainer: ViewGroup? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null

    /**
     * Holds a snapshot of the context state taken in onCreate; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contextState: MutableStateFlow<Any?>

    @JvmField
    var isTopLevel: Boolean = true

    /**
     * Read in onViewCreated, and by BaseListFragment in onCreateView to pick a layout, so it must
     * be set before the view is created.
     */
    protected var hasToolbar = true

    /**
     * True when the fragment's configuration lays out right to left, as an RTL app language does.
     */
    val isRtl: Boolean
        get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * Set from the activity in onCreate; used only by onResume and onPause.
     */
    private lateinit var connectivityManager: ConnectivityManager

    /**
     * False from onCreate until the first onStop, then true.
     */
    private var stopped = false

    /**
     * The same instance is registered in onResume and unregistered in onPause, so the unregister
     * call matches the registration.
     */
    private val networkCallbacks = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Network callbacks do not arrive on the main thread, so the work is posted to the
            // main looper before the coroutine is launched.
            Handler(Looper.getMainLooper()).post {
                // Runs on the injected scope rather than the fragment's lifecycleScope.
                coroutineScope.get().launch {
                    ecLanguageServiceLazy.get().updateLanguages(forceRefresh = true)
                }
            }
        }

        override fun onLost(network: Network) = Unit // Not necessary
    }

    /**
     * True when app notifications are disabled after the user returns from the activity started by
     * activityResultLauncher. It is reset to false in onPause and onDestroyView.
     */
    private val notificationPermissionState = MutableStateFlow(false)
    // The dialog that the fragment shows over its content; subclasses set it, null hides it.
    protected val dialogState = MutableStateFlow<AlertDialogComposeData?>(null)

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * registerForActivityResult must be called before the fragment is created, which a property
     * initializer satisfies.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Check again because user returned from Settings, where probably they allowed/denied notifications
            notificationPermissionState.update { checkForPermissionAndShowDialogIfNeeded() }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the fragment's argument fields from its arguments bundle, so it must run before
        // any subclass reads them.
        FragmentArgs.inject(this)
        connectivityManager =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        stopped = false
        contextState = MutableStateFlow(requireContext().currentContextState())
    }

    override fun onDestroyView() {
        // Both flows are cleared so that a newly created view does not reshow a dialog left open
        // by the old one.
        dialogState.value = null
        notificationPermissionState.value = false

        // The theme update runs as the navigator's callback. The isInitialized check keeps it from
        // throwing if injection never happened.
        navigator.navigateWithCallback {
            if (this::themeProviderBase.isInitialized) {
                themeProviderBase.update()
            }
        }

        appBarLayout = null
        toolbar = null
        tabLayoutContainer = null
        tabLayout = null
        viewPager = null
        // delete fragment related view and state so it won't leak
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Unregistering a callback that is not registered throws IllegalArgumentException;
        // runCatching swallows that and any other failure.
        kotlin.runCatching {
            connectivityManager.unregisterNetworkCallback(networkCallbacks)
        }
        dialogState.value = null
        notificationPermissionState.value = false

        ImpresssionTrackerManager.reset()
    }

    override fun onResume() {
        super.onResume()
        kotlin.runCatching {
            connectivityManager.registerDefaultNetworkCallback(networkCallbacks)
        }
    }

    override fun onStart() {
        super.onStart()

        val lastSyncTime = preferences.getLastSyncTime()
        if (stopped && lastSyncTime != 0L) {
            Date().time
        }
    }

    override fun onStop() {
        super.onStop()
        // Stores the current time in epoch milliseconds at every stop.
        preferences.setLastSyncTime(Date().time)
        stopped = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appBarLayout = view.findViewById(R.id.app_bar_layout)
        toolbar = view.findViewById(R.id.toolbar)
        tabLayoutContainer = view.findViewById(R.id.tab_layout_container)
        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)
        val noConnectionTopBar = view.findViewById<TextView>(R.id.no_connection_top_bar)

        // Hides the toolbar, or the whole app bar when the layout has no toolbar. If neither view
        // exists, nothing is hidden.
        if (!hasToolbar) {
            (toolbar ?: appBarLayout)?.visibility = View.GONE
        } else {
            // Only a BaseActivity host receives the toolbar; any other host leaves it unattached.
            if (toolbar != null && activity is BaseActivity) {
                (activity as BaseActivity).setToolbar(toolbar!!)
            }
        }

        // A null parentFragment means the fragment sits directly in the activity's fragment
        // manager rather than inside another fragment.
        if (parentFragment == null) {
            // If it's the initial entry point, we have to clear the backstack,
            // otherwise, we're in a modal, so there's no Fragments backstack to clear
            // A pushed top-level screen is no initial entry point: its own entry is on the back
            // stack, which stays, so that back returns to the screen below it.
            if (isTopLevel()) {
                if (parentFragmentManager.backStackEntryCount == 0) navigator.clearBackStack()
            } else {
                navigator.dismissDialog()
            }
        }

        // Only the top system-bar inset becomes the app bar's padding; the insets go on to the
        // children unchanged.
        appBarLayout?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it) { view, insets ->
                view.setPadding(view.paddingLeft, insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, view.paddingRight, view.paddingBottom)
                insets
            }
        }

        // Paints the root view with the theme's background elevation color, unless injection has
        // not run.
        if (this::themeProviderBase.isInitialized) {
            val theme = themeProviderBase.theme
            this.view?.setBackgroundColor(theme.colors.elevation.background.toArgb())
        }

        // Without a dialogComposeView in the layout, neither flow is collected, so setting
        // dialogState has no visible effect.
        view.findViewById<ComposeView?>(R.id.dialogComposeView)?.let { composeView ->
            lifecycleScope.launch {
                notificationPermissionState.collect { shouldShowDialog ->
                    if (shouldShowDialog) {
                        composeView.setContent {
                            // TODO: OPEN NOTIFICATIONS TOPIC SCREEN
                        }
                    } else {
                        composeView.setContent {}
                    }
                }
            }
            // Both collectors write to the same ComposeView, so the latest emission wins. For
            // example, a later false from notificationPermissionState replaces an open alert with
            // empty content.
            lifecycleScope.launch {
                dialogState.collect { data ->
                    if (data != null) {
                        composeView.setContent {
                            AlertDialogContent(data, themeProviderBase.theme)
                        }
                    } else {
                        composeView.setContent {}
                    }
                }
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    private fun checkForPermissionAndShowDialogIfNeeded(): Boolean {
        // Returns true when notifications are disabled for the app, and false when they are
        // enabled.
        return !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    }

    /**
     * Open so that a subclass can decide top-level status from other state. onViewCreated calls
     * this function, not the field.
     */
    open fun isTopLevel(): Boolean = isTopLevel

    companion object
}
