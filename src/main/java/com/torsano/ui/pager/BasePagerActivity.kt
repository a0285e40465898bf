package com.torsano.ui.pager

import androidx.lifecycle.ViewModel
import com.bradara.euro2016.R
import com.torsano.data.DataScope
import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.common.BaseActivity2
import com.torsano.ui.di.StorytellerComponent
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.datasource.ScopeContainer

/**
 * The story pager's base (phone and tablet): what the pager opens on, read from its intent
 * (StoryPagerActivity.open), and the scope container its pages and view model read from.
 */
internal abstract class BasePagerActivity : BaseActivity2(R.layout.story_pager) {
    /** The SDK graph. */
    val component: StorytellerComponent by lazy { StorytellerComponentHolder.component }

    /** The data scope the pager shows (ARG_SCOPE_ID). */
    val repositoryLazy: Lazy<DataScope> = lazy(ScopeIdFromIntent(this))

    /** How the pager plays its stories (ARG_PLAYBACK_MODE, the mode string). */
    val playbackModeLazy: Lazy<PlaybackMode> = lazy {
        PlaybackMode.fromString(
            intent.getStringExtra("ARG_PLAYBACK_MODE")
                ?: throw IllegalArgumentException("Intent missing required extra: [playbackMode] ARG_PLAYBACK_MODE")
        )
    }

    /** The scope's container, held under this activity's handle (logger) while it lives. */
    val dataSourceLazy: Lazy<ScopeContainer> = lazy(DatasourceForMode(this))

    /** The view model's factory; reading it on the main thread first is what MainThreadCheck asks. */
    abstract val factoryLazy: Lazy<*>

    abstract fun <T : ViewModel> provideViewModel(type: Class<T>): T
}
