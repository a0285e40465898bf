/*
 * Holds the captured arguments of one of three composable calls and re-issues that call when
 * Compose invokes it with a Composer and a change mask. The variant chooses the call: 0 is the
 * play/pause button, 1 is the article header, and any other value is the bottom-bar recomposition.
 * $headerItem holds the object that call needs: a Function0, a HeaderItem or a Function3.
 */
package com.bradara.android.videoplayer.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.eidos.ui.components.ArticleHeaderComponentKt;
import com.bradara.feature.eidos.ui.data.HeaderItem;
import com.bradara.calmetra.predictor.core.ui.BottomBarKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HeaderCardContent implements Function2 {
    public final int variant;
    public final int $changed;
    public final Object $headerItem;
    public final boolean $isCompact;
    public final boolean $isHighlighted;

    /**
     * Fixes the variant to 1, so invoke casts $headerItem to HeaderItem and draws the article
     * header.
     */
    public HeaderCardContent(HeaderItem headerItem, boolean highlighted, boolean compact, int changed) {
        this.variant = 1;
        this.$headerItem = headerItem;
        this.$isHighlighted = highlighted;
        this.$isCompact = compact;
        this.$changed = changed;
    }

    /**
     * The caller picks the variant. function must be a Function0 for variant 0 and a Function3 for
     * any variant above 1, or the cast in invoke throws ClassCastException.
     */
    public HeaderCardContent(boolean highlighted, boolean compact, Function function, int changed, int variant) {
        this.variant = variant;
        this.$isHighlighted = highlighted;
        this.$isCompact = compact;
        this.$headerItem = function;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.variant;
        Object target = this.$headerItem;
        boolean highlighted = this.$isHighlighted;
        boolean compact = this.$isCompact;
        int changed = this.$changed;
        Composer composer = (Composer) composerObject;
        int changedArgument = ((Integer) changedObject).intValue();
        switch (i) {
            case 0:
                Function0 function0 = (Function0) target;
                // Sets bit 0 of the stored flags before passing them through
                // RecomposeScopeImplKt.a; for example, a stored 6 becomes 7.
                int flags = RecomposeScopeImplKt.a(changed | 1);
                VideoPlayerComponentKt.PlayPauseButton(highlighted, compact, function0, composer, flags);
                break;
            case 1:
                HeaderItem headerItem = (HeaderItem) target;
                int headerFlags = RecomposeScopeImplKt.a(changed | 1);
                ArticleHeaderComponentKt.ArticleHeader(headerItem, highlighted, compact, composer, headerFlags);
                break;
            default:
                // Only this branch forwards the live change mask and the raw stored flags, and it
                // returns the bottom-bar call's result instead of Unit.
                return BottomBarKt.recomposeBottomBarComponent(highlighted, compact, (Function3) target, changed, composer, changedArgument);
        }
        return Unit.INSTANCE;
    }
}
