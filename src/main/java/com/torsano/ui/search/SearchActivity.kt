/*
 * Hosts the search screen. It reads the scope, the optional story arguments, the clip and the
 * analytics map from the launching intent, and it places a SearchFragment built from those extras
 * in its container. Along the way it sets up an edge-to-edge window coloured from the active
 * theme. On create it also gets the storage provider from the shared component and asks it for the
 * scope's data source, and it finishes itself when a DismissScreenEvent arrives. On destroy it
 * calls containsAny on that same manager with its logger, and the home menu item closes the
 * activity.
 */
package com.torsano.ui.search

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.core.view.WindowInsetsCompat
import com.torsano.data.ClipDataSource
import com.torsano.data.DataScope
import com.torsano.data.Logger2
import com.torsano.databinding.SearchActivityBinding
import com.torsano.ui.ThemeHolder
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.screenevents.DismissScreenEvent
import com.bradara.euro2016.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal open class SearchActivity : AppCompatActivity() {
    private val logger = Logger2("SearchActivity")

    /**
     * The scope must be present: on first access, requireNotNull throws IllegalArgumentException
     * if the extras or the scope parcel are missing, and that first access happens in onCreate.
     */
    private val searchScope = lazy {
        requireNotNull(intent.extras?.let { BundleCompat.getParcelable(it, ARG_SCOPE, DataScope::class.java) })
    }
    /**
     * Optional: this is null when the extras or this key are absent, and the clip below behaves
     * the same way.
     */
    private val storyArguments = lazy {
        intent.extras?.let { BundleCompat.getParcelable(it, ARG_STORY_PARCEL, SearchArguments::class.java) }
    }
    private val clip = lazy {
        intent.extras?.let { BundleCompat.getParcelable(it, ARG_CLIP, SearchClip::class.java) }
    }

    private lateinit var binding: SearchActivityBinding
    private lateinit var scopeContainer: ScopeContainer
    /**
     * Assigned in onCreate before the scope lookup, and read again in onDestroy.
     */
    private lateinit var scopeManager: ClipDataSource

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge to edge
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // On phones the screen is held to portrait, while on tablets requestedOrientation is left
        // unchanged.
        if (!resources.getBoolean(R.bool.storyteller_isTablet)) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT

        val inflatedBinding = SearchActivityBinding.inflate(layoutInflater)
        binding = inflatedBinding

        val component = StorytellerComponentHolder.component
        val manager = component.storageProvider.get()
        scopeManager = manager
        val scope = searchScope.value
        // Reading searchScope.value here forces the lazy scope, so a launch without a scope fails
        // at this point, before the content view is set.
        scopeContainer = manager.getSourceFor(scope, logger)

        setContentView(binding.root)

        // Edge to edge: the content keeps clear of the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding matches the system bar insets on each side, so a 24px status bar gives 24px
            // of top padding. The insets are returned as they came, so child views still receive
            // them.
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }

        val fragments = supportFragmentManager.getFragments()
        // After a configuration change the fragment manager restores the existing SearchFragment.
        // A new one is added only when the first fragment is not already a SearchFragment, so the
        // restored one keeps its state.
        if (fragments.firstOrNull() !is SearchFragment) {
            @Suppress("UNCHECKED_CAST")
            supportFragmentManager.beginTransaction().replace(
                binding.storytellerFragmentContainerView.id,
                SearchFragment.create(searchScope.value, storyArguments.value, clip.value,
                    intent.extras?.let {
                        // The analytics map is read as a raw HashMap and cast to a String map, and
                        // a missing key or missing extras yields null.
                        BundleCompat.getSerializable(it, ARG_ANALYTICS_CONTEXT, HashMap::class.java)
                    } as HashMap<String, String>?),
                null
            ).commit()
        }

        // Window background follows the active theme (its lists' background: the results are lists).
        // Both colours come from the same resolved theme, so the window and the root view stay in
        // step.
        val theme = ThemeHolder(this).activeTheme()
        val backgroundColor = theme.lists.backgroundColor

        window.setBackgroundDrawable(ColorDrawable(backgroundColor))
        binding.root.setBackgroundColor(backgroundColor)

        // Collection runs in the activity's lifecycleScope, so it is cancelled when the activity
        // is destroyed.
        StorytellerComponentHolder.component.screenEventChannelProvider.get().events
            .onEach { event ->
                // The host's dismissal of the SDK's screens closes the search too.
                if (event is DismissScreenEvent) {
                    finish()
                    // Completion is signalled once finish() has been requested, not once the
                    // activity is actually gone.
                    event.onCompletion()
                }
            }
            .launchIn(lifecycleScope)

        // Status bar icons follow the active theme: light icons only when it is not dark.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !theme.isDark
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and passes the same logger that onCreate gave to
        // getSourceFor.
        scopeManager.containsAny(logger)
    }

    /**
     * Only the home (up) item is handled here, and every other item goes to the default handling.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        // The keys SearchNavigator.startSearch puts the extras under.
        private const val ARG_SCOPE = "ARG_SCOPE_ID"
        /**
         * StoryParcelArgumentProvider reads the fragment's arguments under this same literal
         * string.
         */
        private const val ARG_STORY_PARCEL = "ARG_STORY_PARCEL"
        private const val ARG_CLIP = "ARG_CLIP_PARCEL"
        private const val ARG_ANALYTICS_CONTEXT = "ARG_ANALYTICS_CONTEXT"
    }
}
