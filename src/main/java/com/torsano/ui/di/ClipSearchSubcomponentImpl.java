/*
 * Holds the inputs for a clip search scope: the parent component, the clip id and key, the search
 * input, theme, an enabled flag and an extras map, all set once at construction.
 */
package com.torsano.ui.di;

import com.torsano.cliprefactoring.domain.model.clip.ClipKey;
import com.torsano.domain.entities.theme.builders.UiTheme;
import com.torsano.ui.di.compose.clips.ClipSearchComponent;
import com.torsano.ui.search.SearchInput;

import java.util.HashMap;

public final class ClipSearchSubcomponentImpl implements ClipSearchComponent {
    public final DaggerStorytellerComponent component;

    public final String clipId;

    public final ClipKey clipKey;

    public final SearchInput searchModel;

    public final Boolean enabled;

    public final UiTheme.Theme theme;

    public final HashMap extras;

    /**
     * The constructor takes theme before enabled, while the fields list them the other way round,
     * so positional callers must match this order.
     */
    public ClipSearchSubcomponentImpl(

                         DaggerStorytellerComponent component,
                         String clipId,
                         ClipKey clipKey,
                         SearchInput searchModel,
                         UiTheme.Theme theme,
                         Boolean enabled,
                         HashMap extras) {

      this.component = component;
        this.clipId = clipId;
        this.clipKey = clipKey;
        this.searchModel = searchModel;
        this.enabled = enabled;
        this.theme = theme;
        this.extras = extras;
    }
}
