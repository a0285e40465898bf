/*
 * Immutable holder that scopes clip dependencies to one category, keeping the parent component,
 * the category and its theme as public fields fixed at construction.
 */
package com.torsano.ui.di;

import com.torsano.domain.entities.StorytellerCategory;
import com.torsano.domain.entities.theme.builders.UiTheme;
import com.torsano.ui.di.compose.clips.CategoryClipsComponent;

public final class CategoryClipsSubcomponentImpl implements CategoryClipsComponent {
    public final DaggerStorytellerComponent component;

    public final StorytellerCategory category;

    public final UiTheme.Theme theme;

    public CategoryClipsSubcomponentImpl(

                        DaggerStorytellerComponent component,
                        StorytellerCategory category,
                        UiTheme.Theme theme) {

      this.component = component;
        this.category = category;
        this.theme = theme;
    }

}
