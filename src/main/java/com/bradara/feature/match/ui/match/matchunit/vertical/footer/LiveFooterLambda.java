/*
 * A composable callback with three behaviours chosen by $variant, all driven by one isLive flag
 * and an optional MatchItemTranslations. Variants 0 and 2 both draw GoalOrLiveAnimation. Variant 0
 * draws only when the flag word passes the composer.A check and passes 0 as flags, while variant 2
 * always draws and passes RecomposeScopeImplKt.a(1). Variant 1 draws PlayStateFooter with a
 * watch-live label, but only when isLive is true; it takes the label from the translations and
 * falls back to a string resource.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical.footer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LiveFooterLambda implements Function2 {
    public final int $variant;
    public final boolean $isLive;
    public final MatchItemTranslations $translations;

    /**
     * Always builds variant 2, whatever int is passed.
     */
    public LiveFooterLambda(boolean z, MatchItemTranslations matchItemTranslations, int i) {
        this.$variant = 2;
        this.$isLive = z;
        this.$translations = matchItemTranslations;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The check uses only the low two bits. For example, a word of 2 fails it and only
                // composer.l runs.
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    LiveFooterComponentKt.GoalOrLiveAnimation(this.$isLive, this.$translations, composer, 0);
                } else {
                    composer.l();
                }
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.A(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // When isLive is false, the else branch draws nothing.
                    if (this.$isLive) {
                        composer2.q(-531610794);
                        MatchItemTranslations matchItemTranslations = this.$translations;
                        // A null MatchItemTranslations also gives a null label, so that case and a
                        // missing watchLive both reach the resource fallback below.
                        String watchLive = matchItemTranslations != null ? matchItemTranslations.watchLive : null;
                        // Fall back to the bundled label when no translation is provided
                        if (watchLive == null) {
                            composer2.q(-709883055);
                            watchLive = StringResources_androidKt.c(composer2, com.bradara.euro2016.R.string.core_lib_match_watch_live);
                        } else {
                            composer2.q(-709883892);
                        }
                        composer2.n();
                        // By this point the label is either the translation or the resource
                        // string.
                        LiveFooterComponentKt.PlayStateFooter(watchLive, composer2, 0);
                    } else {
                        composer2.q(-534195512);
                    }
                    composer2.n();
                } else {
                    composer2.l();
                }
                return Unit.a;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                LiveFooterComponentKt.GoalOrLiveAnimation(this.$isLive, this.$translations, composer3, RecomposeScopeImplKt.a(1));
                return Unit.a;
        }
    }

    /**
     * The byte keeps this signature distinct from the three-argument constructor, which takes the
     * same leading types. Here the int becomes $variant directly, so callers pick 0 or 1, and any
     * other value falls to the default branch.
     */
    public LiveFooterLambda(boolean z, MatchItemTranslations matchItemTranslations, int i, byte b) {
        this.$variant = i;
        this.$isLive = z;
        this.$translations = matchItemTranslations;
    }
}
