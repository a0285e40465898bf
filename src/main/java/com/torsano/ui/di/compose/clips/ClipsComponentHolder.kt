package com.torsano.ui.di.compose.clips

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.search.SearchInput
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * The graph of one clip in the clips player: the clip and its feed's key, its theme and settings
 * theme, the search input, its position and the positions of the feed's clips by id, under the
 * SDK's component (StorytellerComponent.clipDetailComponentFactory()).
 */
@Subcomponent
interface ClipsComponentHolder {
    val clipModel: ClipModel
    val clipKey: ClipKey
    val theme: UiTheme.Theme
    val settingsTheme: SettingsTheme
    val searchModel: SearchInput?
    val position: Int
    val extras: HashMap<String, Int>

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance clipModel: ClipModel,
            @BindsInstance clipKey: ClipKey,
            @BindsInstance theme: UiTheme.Theme,
            @BindsInstance settingsTheme: SettingsTheme,
            @BindsInstance searchModel: SearchInput?,
            @BindsInstance position: Int,
            @BindsInstance extras: HashMap<String, Int>,
        ): ClipsComponentHolder
    }
}
