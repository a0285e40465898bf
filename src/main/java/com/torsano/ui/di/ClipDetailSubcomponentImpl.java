/*
 * Carries what one clip's detail scope needs: the parent component for shared bindings, the clip
 * model and key, the UI and settings themes, the search input, a position and an extras map.
 * Values are stored exactly as given with no checks, so nulls pass straight through to whatever
 * reads the fields.
 */
package com.torsano.ui.di;

import com.torsano.cliprefactoring.domain.model.clip.ClipKey;
import com.torsano.cliprefactoring.domain.model.clip.ClipModel;
import com.torsano.data.settings.theme.SettingsTheme;
import com.torsano.domain.entities.theme.builders.UiTheme;
import com.torsano.ui.di.compose.clips.ClipsComponentHolder;
import com.torsano.ui.search.SearchInput;

import java.util.HashMap;

public final class ClipDetailSubcomponentImpl implements ClipsComponentHolder {
    public final DaggerStorytellerComponent component;

    public final ClipModel clipModel;

    public final ClipKey clipKey;

    public final UiTheme.Theme theme;

    public final SettingsTheme settingsTheme;

    public final SearchInput searchModel;

    /**
     * Boxed Integer rather than int, so null is a possible value and readers cannot unbox it
     * blindly.
     */
    public final Integer position;

    public final HashMap extras;

    public ClipDetailSubcomponentImpl(
                               DaggerStorytellerComponent component,
                               ClipModel clipModel, ClipKey clipKey, UiTheme.Theme theme, SettingsTheme settingsTheme,
                               SearchInput searchModel, Integer position, HashMap extras) {

      this.component = component;
        this.clipModel = clipModel;
        this.clipKey = clipKey;
        this.theme = theme;
        this.settingsTheme = settingsTheme;
        this.searchModel = searchModel;
        this.position = position;
        this.extras = extras;
    }

}
