/*
 * Shows one web page, passed as the ARG_LINK_URL extra, in a WebView with a themed header,
 * back/forward/refresh controls and a more menu for sharing or opening the link elsewhere.
 * onCreate takes dependencies from StorytellerComponentHolder, styles the views, registers
 * focus-navigation items and loads the page. Colors come from createColorPack, which picks light
 * or dark resources from the active theme, and updateNavigationTint recolors back and forward from
 * the WebView history. The view model's state and exit streams are observed only between onStart
 * and onStop: state drives the progress bar and tints, and an EXIT action finishes the activity.
 */
package com.torsano.ui.link

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.torsano.databinding.LinkActivityBinding
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.BaseActivity2
import com.torsano.ui.common.applyFont
import com.torsano.ui.common.enableEdgeToEdge
import com.torsano.ui.common.isDarkMode
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.FocusOverlayView
import com.torsano.ui.util.ListItem2
import com.torsano.ui.util.XmlFocusableItem
import com.bradara.euro2016.R
import java.util.Locale

internal open class LinkActivity : BaseActivity2(R.layout.storyteller_activity_link) {

    // Braces end it: bare, the next line's 'lateinit' would be read as its name.
    companion object {}

    lateinit var binding: LinkActivityBinding
    /**
     * Pending file-chooser callback, typed with a wildcard and cast to ValueCallback<Array<Uri>>
     * where used; the result launcher hands it the chosen URI or null and then clears it.
     */
    var filePathCallback: ValueCallback<*>? = null

    var dialog: AlertDialog? = null
    /**
     * Also serves as the view model factory for viewModel, so it must be assigned, as onCreate
     * does first, before viewModel is read.
     */
    lateinit var tracker: LinkTracker

    /**
     * Read once on first access; a missing extra becomes an empty string, which onCreate answers
     * by calling finish().
     */
    val url by lazy { intent.getStringExtra("ARG_LINK_URL").orEmpty() }

    // Delivers the file chooser result to the pending WebView callback.
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data: Intent? = result.data
            val dataString = data?.dataString
            if (result.resultCode == Activity.RESULT_OK) {
                // A successful result without a data string still reaches the callback, as null,
                // just like a cancel.
                val results = if (dataString != null) arrayOf(Uri.parse(dataString)) else null
                @Suppress("UNCHECKED_CAST")
                (filePathCallback as ValueCallback<Array<Uri>>?)?.onReceiveValue(results)
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                @Suppress("UNCHECKED_CAST")
                (filePathCallback as ValueCallback<Array<Uri>>?)?.onReceiveValue(null)
            }
            // Cleared after every result code, including codes other than OK and CANCELED, which
            // deliver nothing to the callback.
            filePathCallback = null
        }
    val viewModel: LinkViewModel by viewModels { tracker }
    /**
     * Lazy so the same Observer instance is added in onStart and removed in onStop. The progress
     * bar shows only for LinkState.Loading, and every state change refreshes the back/forward
     * tints.
     */
    val stateObserver by lazy {
        Observer<LinkState> { state ->
            binding.storytellerLinkProgressBar.isVisible = state is LinkState.Loading
            updateNavigationTint()
        }
    }
    /**
     * Only EXIT finishes the activity; the close button and onBackPressed post EXIT to the view
     * model instead of calling finish() directly.
     */
    val exitObserver by lazy {
        Observer<LinkAction> { action ->
            if (action == LinkAction.EXIT) {
                finish()
            }
        }
    }
    val uiTheme by lazy { theme }
    val themeProvider by lazy { ThemeHolder(this) }
    val urlHost: String? by lazy {
        runCatching {
            val parsed = Uri.parse(url)
            parsed.host
        }.getOrNull()?.lowercase(Locale.US)?.removePrefix("www.")
    }

    /**
     * The focus navigator sees each key event first; normal dispatch runs only when there is no
     * navigator or it does not consume the event.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (getFocusNavigator()?.handleKeyEvent(event) == true) {
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * The active theme's isDark flag picks light or dark resource colors; only the progress color
     * comes from the theme, the same in both branches. Resources are read again on every call,
     * including each updateNavigationTint.
     */
    fun createColorPack(): ColorPack {
        val theme = themeProvider.activeTheme(this)

        return when (theme.isDark) {
            false -> {
                ColorPack(
                    primary = getColor(R.color.storyteller_link_primary_color),
                    secondary = getColor(R.color.storyteller_link_secondary_color),
                    background = getColor(R.color.storyteller_link_surface_color),
                    progress = theme.colors.primary,
                    progressBackground = getColor(
                        R.color.storyteller_link_progress_background
                    )
                )
            }

            true -> {
                ColorPack(
                    primary = getColor(R.color.storyteller_link_primary_color_dark),
                    secondary = getColor(R.color.storyteller_link_secondary_color_dark),
                    background = getColor(R.color.storyteller_link_surface_color_dark),
                    progress = theme.colors.primary,
                    progressBackground = getColor(
                        R.color.storyteller_link_progress_background_dark
                    )
                )
            }
        }
    }

    /**
     * Wraps the five toolbar views in new XmlFocusableItem objects in a fixed order;
     * setupMoreMenuNavigation passes them to removeItem.
     */
    fun toolbarItems(): ArrayList<ListItem2> {
        val views = listOf(
            binding.storytellerBack,
            binding.storytellerForward,
            binding.storytellerRefresh,
            binding.storytellerShare,
            binding.storytellerOpenNew
        )
        return ArrayList(views.map { item -> XmlFocusableItem(item) })
    }

    /**
     * Closes the more menu and resets focus navigation to the More button by removing the toolbar
     * items and adding More. The dismiss area uses it to close the menu, and the More button calls
     * it before opening the menu.
     */
    fun setupMoreMenuNavigation() {
        binding.storytellerDissmissArea.visibility = View.GONE
        binding.storytellerMoreMenu.visibility = View.GONE
        getFocusNavigator()?.apply {
            toolbarItems().forEach { removeItem(it) }
        }

        getFocusNavigator()?.apply {
            addItem(XmlFocusableItem(binding.storytellerMore))
        }

    }

    /**
     * Each arrow gets the primary tint when the WebView can move that way and the secondary tint
     * otherwise; on the first loaded page canGoBack is false, so Back turns secondary.
     */
    fun updateNavigationTint() {

        val colors = createColorPack()
        val enabledColor = colors.secondaryTint
        val accentColor = colors.primaryTint

        val canGoBack = binding.storytellerLinkWebView.canGoBack()
        val canGoForward = binding.storytellerLinkWebView.canGoForward()

        binding.storytellerForward.imageTintList = if (canGoForward) {
            accentColor
        } else {
            enabledColor
        }

        binding.storytellerBack.imageTintList = if(canGoBack) {
            accentColor
        } else {
            enabledColor
        }
    }

    /**
     * Steps back through WebView history first; only when no history is left does it post EXIT,
     * which exitObserver turns into finish() while the activity is started.
     */
    override fun onBackPressed() {
        if (binding.storytellerLinkWebView.canGoBack()) {
            binding.storytellerLinkWebView.goBack()
            updateNavigationTint()
        }else {
            viewModel.exitAction.value = LinkAction.EXIT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are fetched and the binding inflated before super.onCreate, so they are
        // already set while it runs.
        val component = StorytellerComponentHolder.component
        datasourceManager = component.storageProvider.get()
        loggingService = component.loggerProvider.get()
        tracker = component.linkFactory.get()

        enableEdgeToEdge()
        overridePendingTransition(R.anim.storyteller_slide_up, -1)
        binding = LinkActivityBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // With a focus navigator present, an overlay drawable matching dark or light mode is
        // installed and enabled.
        getFocusNavigator()?.let { navigator ->
            val overlayBackground = if (isDarkMode()) {
                R.drawable.focus_overlay_dark_background
            } else {
                R.drawable.focus_overlay_light_background
            }
            navigator.overlay = FocusOverlayView(navigator.rootView.context, overlayBackground)
            navigator.isOverlayEnabled = true
            FocusNavigator.disableFocus(binding.root)
        }

        binding.storytellerLinkCloseBtn.apply {
            setOnClickListener { viewModel.exitAction.value = LinkAction.EXIT }
        }
        // Resets focus navigation through setupMoreMenuNavigation, then shows the menu and its
        // dismiss area and adds the dismiss area as a focus item.
        binding.storytellerMore.setOnClickListener { view -> 
            setupMoreMenuNavigation()
            binding.storytellerDissmissArea.isVisible = true
            binding.storytellerMoreMenu.isVisible = true
            getFocusNavigator()?.apply {
                addItem(XmlFocusableItem(binding.storytellerDissmissArea))

            }
        }

        binding.storytellerDissmissArea.setOnClickListener {
            setupMoreMenuNavigation()
        }

        // The tint is refreshed right after each press as well as on later state changes through
        // stateObserver.
        binding.storytellerBack.setOnClickListener {
            binding.storytellerLinkWebView.goBack()
            updateNavigationTint()
        }

        binding.storytellerForward.setOnClickListener {
            binding.storytellerLinkWebView.goForward()
            updateNavigationTint()
        }

        binding.storytellerRefresh.setOnClickListener {
            binding.storytellerLinkWebView.reload()
        }

        // Shares the url extra as plain text, not the page currently shown after in-page
        // navigation.
        binding.storytellerShare.setOnClickListener {
            val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, url)
                type = "text/plain"
            }
            startActivity(sharingIntent)
        }

        // Opens the url extra in another app through ACTION_VIEW.
        binding.storytellerOpenNew.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }


        // At start only Close and More are focus items.
        getFocusNavigator()?.apply {
            addItem(XmlFocusableItem(binding.storytellerLinkCloseBtn))
            addItem(XmlFocusableItem(binding.storytellerMore))
        }


        if (url.isEmpty()) {
            finish()
        }


        binding.storytellerLinkWebView.apply {
            // Configure clients
            webChromeClient = WebChromeClientImpl(this@LinkActivity)
            webViewClient = WebClientImpl(this@LinkActivity)
            // JavaScript, database and DOM storage are on for page content, while file and content
            // URL access are off.
            settings.apply {
                javaScriptEnabled = true
                databaseEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = false
                allowContentAccess = false
            }
            // The page the action named (nothing else loads it).
            loadUrl(this@LinkActivity.url)
        }

        val theme = themeProvider.activeTheme(this)

        val colors = createColorPack()

        binding.storytellerLinkTitle.setTextColor(colors.primary)
        binding.storytellerLinkSubTitle.setTextColor(colors.secondary)
        binding.storytellerShare.setTextColor(colors.primary)
        binding.storytellerOpenNew.setTextColor(colors.primary)

        binding.storytellerHeaderBackground.setBackgroundColor(colors.background)
        binding.storytellerMoreMenu.setBackgroundColor(colors.background)

        binding.storytellerLinkTitle.applyFont(theme.font)
        binding.storytellerLinkSubTitle.applyFont(theme.font)

        binding.storytellerLinkCloseBtn.imageTintList = colors.secondaryTint

        // Back and Forward start with the primary tint until updateNavigationTint replaces it on
        // the first state change or navigation.
        binding.storytellerBack.imageTintList = colors.primaryTint
        binding.storytellerForward.imageTintList = colors.primaryTint
        binding.storytellerRefresh.imageTintList = colors.primaryTint
        binding.storytellerMore.imageTintList = colors.primaryTint


        enableEdgeToEdge(binding.root)

        // The status bar matches the header background; createColorPack is called again here
        // instead of reusing colors.
        window.statusBarColor = createColorPack().background

    }

    override fun onDestroy() {
        // Any shown dialog is dismissed before the activity is destroyed, so it does not outlive
        // the activity window.
        dialog?.dismiss()
        super.onDestroy()
    }


    override fun onStart() {
        super.onStart()
        // Observers are added here and removed in onStop, so state and exit actions are handled
        // only while the activity is started.
        viewModel.state.observe(this, stateObserver)

        viewModel.exitAction.observe(this, exitObserver)

    }

    override fun onStop() {
        super.onStop()
        viewModel.state.removeObserver(stateObserver)

        viewModel.exitAction.removeObserver(exitObserver)
    }
}
