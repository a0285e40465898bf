/*
 * Holds a text, an action and a stored change mask, and on invoke hands them, with the Composer
 * from the first argument, to one of five composable entry points picked by variant. Variants 0 to
 * 2 call a composable directly with the stored mask, while 3 and any other value pass the raw mask
 * plus the unboxed second argument to a recompose helper.
 */
package app.compose.bracket;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.match.ui.bracket.detail.BracketDetailViewComponentKt;
import com.bradara.feature.playerpages.ui.overview.compose.ViewAllSectionHeaderKt;
import com.bradara.feature.podcast.presentation.AudioPlayerScreenKt;
import com.bradara.calmetra.bracket.core.ui.groups.GroupInfoKt;
import com.bradara.calmetra.predictor.core.screens.friends_predictions.MatchDayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes a component that takes a text and an action; the variant selects the component.
 */
public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final String text;
    public final Function0 action;
    /**
     * Change mask captured at creation; variants 0 to 2 set its lowest bit before
     * updateChangedFlags, while variant 3 and the default branch receive it unchanged.
     */
    public final int changed;

    public ScreenContentLambda(String text, Function0 action, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxed only by variant 3 and the default branch, so a null second argument throws there
        // but not in variants 0 to 2.
        Integer num = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                // Setting bit 0 turns, for example, a stored mask of 6 into 7 before
                // updateChangedFlags; in Compose's change-mask convention that lowest bit forces
                // the call instead of allowing a skip.
                BracketDetailViewComponentKt.BracketDetailTitleBar(this.text, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ViewAllSectionHeaderKt.ViewAllSectionHeader(this.text, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                AudioPlayerScreenKt.AudioPlayerTopBar(this.text, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                return GroupInfoKt.recomposeGroupInfo(this.text, this.action, this.changed, composer, num.intValue());
            default:
                return MatchDayKt.recomposeMatchDay(this.text, this.action, this.changed, composer, num.intValue());
        }
    }
}
