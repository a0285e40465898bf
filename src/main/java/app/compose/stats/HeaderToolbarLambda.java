/*
 * Captures the arguments of one of three header composables in six shared slots and replays them,
 * with the Composer from the first argument, on invoke. The slots are untyped, so each branch
 * casts them back to the types its composable needs, and what scope, title, onSelect and onClick
 * hold depends on variant. All branches set the lowest bit of the stored mask before
 * updateChangedFlags and ignore the second argument.
 */
package app.compose.stats;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.match.ui.match.center.MatchHeaderComponentKt;
import com.bradara.feature.match.ui.match.center.models.MatchHeaderUiModel;
import com.bradara.feature.podcast.presentation.AudioPlayerScreenKt;
import com.bradara.feature.podcast.presentation.ControlsActions;
import com.bradara.feature.podcast.presentation.model.AudioPlayerCopies;
import com.bradara.feature.stats.comparison.components.header.HeaderToolbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import me.onebone.toolbar.CollapsingToolbarScope;

/**
 * Recomposes a header-like component driven by a float progress; the variant selects the
 * component and how the shared fields are interpreted.
 */
public final class HeaderToolbarLambda implements Function2 {
    public final int variant;
    public final float progress;
    public final Object scope;
    public final Object title;
    public final Object onSelect;
    public final Object onClick;
    public final int changed;

    /**
     * Only way to build variant 1: the model goes in scope and the Function2 content in title,
     * which the other constructor cannot supply because it types title as String.
     */
    public HeaderToolbarLambda(float progress, MatchHeaderUiModel model, Function2 content, Function1 onSelect,
            Function1 onClick, int changed) {
        this.variant = 1;
        this.progress = progress;
        this.scope = model;
        this.title = content;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Used for variant 0 and the audio controls default; passing 1 here would fail in invoke,
     * since a String title cannot be cast to Function2.
     */
    public HeaderToolbarLambda(Object scope, float progress, String title, Object onClick, Object onSelect, int changed, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.progress = progress;
        this.title = title;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                CollapsingToolbarScope collapsingToolbarScope = (CollapsingToolbarScope) this.scope;
                String titleText = (String) this.title;
                // onClick is a Function0 here but a String in the default branch; the constructor
                // stores whichever object it is given, so a mismatch only shows up as a
                // ClassCastException at this cast.
                Function0 click = (Function0) this.onClick;
                Function1 select = (Function1) this.onSelect;
                HeaderToolbarKt.HeaderToolbar(collapsingToolbarScope, this.progress, titleText, click, select, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                MatchHeaderUiModel matchHeaderUiModel = (MatchHeaderUiModel) this.scope;
                Function2 selectContent = (Function2) this.title;
                Function1 selectAction = (Function1) this.onSelect;
                Function1 clickAction = (Function1) this.onClick;
                MatchHeaderComponentKt.MatchHeaderComponent(this.progress, matchHeaderUiModel, selectContent, selectAction, clickAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ControlsActions controlsActions = (ControlsActions) this.scope;
                String firstText = (String) this.title;
                // For the audio controls, onClick carries the second string and onSelect carries
                // the AudioPlayerCopies, so the slot names do not match their content in this
                // branch.
                String secondText = (String) this.onClick;
                AudioPlayerCopies audioPlayerCopies = (AudioPlayerCopies) this.onSelect;
                AudioPlayerScreenKt.AudioPlayerControls(controlsActions, this.progress, firstText, secondText, audioPlayerCopies, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
