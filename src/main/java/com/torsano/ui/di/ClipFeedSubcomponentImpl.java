/*
 * Bundles the inputs for one clip feed scope: the parent component, the starting clip id and key,
 * the feed model, search input and theme. It also holds an autoplay flag, the reason the feed was
 * opened and the current screen state. Every field is assigned once in the constructor and never
 * changes.
 */
package com.torsano.ui.di;

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel;
import com.torsano.cliprefactoring.domain.model.clip.ClipKey;
import com.torsano.cliprefactoring.presentation.model.ClipScreenState;
import com.torsano.domain.entities.OpenedReason;
import com.torsano.domain.entities.theme.builders.UiTheme;
import com.torsano.ui.di.compose.clips.ClipFeedComponent;
import com.torsano.ui.search.SearchInput;

public final class ClipFeedSubcomponentImpl implements ClipFeedComponent {
    public final DaggerStorytellerComponent component;

    public final String clipId;

    public final ClipFeedModel feedModel;

    public final ClipKey clipKey;

    public final SearchInput searchModel;

    public final UiTheme.Theme theme;

    /**
     * Boxed Boolean, so it may hold null as well as true or false, and readers must handle all
     * three.
     */
    public final Boolean autoPlay;

    public final OpenedReason openedReason;

    public final ClipScreenState presentationModel;

    /**
     * Arguments arrive with clipKey before feedModel, the reverse of the field order, so callers
     * must follow this signature rather than the field list.
     */
    public ClipFeedSubcomponentImpl(
                       DaggerStorytellerComponent component,
                       String clipId,
                       ClipKey clipKey,
                       ClipFeedModel feedModel,
                       SearchInput searchModel,
                       UiTheme.Theme theme,
                       Boolean autoPlay,
                       OpenedReason openedReason,
                       ClipScreenState presentationModel) {

      this.component = component;
        this.clipId = clipId;
        this.feedModel = feedModel;
        this.clipKey = clipKey;
        this.searchModel = searchModel;
        this.theme = theme;
        this.autoPlay = autoPlay;
        this.openedReason = openedReason;
        this.presentationModel = presentationModel;
    }

}
