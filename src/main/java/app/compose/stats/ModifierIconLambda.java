/*
 * Stores a modifier and a boolean and, on invoke, passes them with the Composer to one of three
 * composables chosen by variant, with any value other than 0 or 1 selecting the comment container.
 * Each callee takes the change mask first and the modifier and flag last.
 */
package app.compose.stats;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.eidos.ui.components.selritia.commentcontainer.CommentContainerComponentKt;
import com.bradara.feature.pollgames.ui.components.PlayerControlsKt;
import com.bradara.feature.stats.comparison.components.header.HeaderSelectIconComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes a component that takes a modifier and a flag; the variant selects the component.
 */
public final class ModifierIconLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final boolean enabled;

    /**
     * The changed argument is not stored, so every branch passes the constant
     * updateChangedFlags(1) whatever the caller supplied here.
     */
    public ModifierIconLambda(Modifier modifier, boolean enabled, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second invoke argument is never read in any branch.
        switch (this.variant) {
            case 0:
                HeaderSelectIconComponentKt.HeaderSelectIconComponent(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.enabled);
                return Unit.INSTANCE;
            case 1:
                PlayerControlsKt.PlayerControls(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.enabled);
                return Unit.INSTANCE;
            default:
                CommentContainerComponentKt.CommentContainerComponent(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
