/*
 * Builds a two-argument composable callback that calls FootnoteWithLink again with the captured
 * footnote, the link-click handler and the Composer passed in. The second argument is unboxed with
 * intValue, so it must be a non-null Integer, and its value is discarded.
 */
package com.bradara.feature.standings.compose.all;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StandingsLegendLambda implements Function2 {
    public final FootnoteTextWithLink $footnote;
    /**
     * One-argument handler given unchanged to FootnoteWithLink; it is not called here.
     */
    public final Function1 $onLinkClick;
    public final int $changed;

    public StandingsLegendLambda(FootnoteTextWithLink footnoteTextWithLink, Function1 onLinkClick, int changed) {
        this.$footnote = footnoteTextWithLink;
        this.$onLinkClick = onLinkClick;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        StandingsLegendComponentKt.FootnoteWithLink(this.$footnote, this.$onLinkClick, composer, changed);
        return Unit.INSTANCE;
    }
}
