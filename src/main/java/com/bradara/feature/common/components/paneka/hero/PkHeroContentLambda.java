/*
 * One Function2 class serves two composables, and the kind field picks between them. The
 * constructor taking AspectRatio sets kind 0 and replays PkHeroKt.PkHero. The constructor taking
 * Arrangement.Vertical sets kind 1 and delegates to CardKt.invokeCard. Both constructors store
 * into the same loosely typed Object and Function fields, so a field's real type depends on kind,
 * and invoke casts each field back to the type its kind put there before passing the values on
 * with the given Composer.
 */
package com.bradara.feature.common.components.paneka.hero;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import com.bradara.android.core.component.ui.AspectRatio;
import com.bradara.calmetra.bracket.core.ui.CardKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class PkHeroContentLambda implements Function2 {
    // 0 invokes the hero composable, 1 invokes the card composable
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds an Arrangement.Vertical for kind 1 and an AspectRatio for kind 0. The alignment,
     * background, border and onClick fields likewise carry different types per kind, so the casts
     * in invoke only match values that were stored by the same constructor.
     */
    public final Object arrangement;
    public final Object alignment;
    public final Object background;
    public final long color;
    public final Object border;
    public final Function onClick;
    public final Function3 content;
    /**
     * Both changed and changed2 are flag words. Only changed gets bit 0 forced, and only in the
     * hero path.
     */
    public final int changed;
    public final int changed2;

    public PkHeroContentLambda(Modifier modifier, Arrangement.Vertical vertical, Alignment.Horizontal horizontal, Brush brush, long j, Brush brush2, Function0 onClick, Function3 content, int changed, int changed2) {
        this.kind = 1;
        this.modifier = modifier;
        this.arrangement = vertical;
        this.alignment = horizontal;
        this.background = brush;
        this.color = j;
        this.border = brush2;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any nonzero kind takes the card path. invokeCard receives the raw Integer value, and its
        // own result is returned instead of Unit.
        if (this.kind != 0) {
            return CardKt.invokeCard(this.modifier, (Arrangement.Vertical) this.arrangement, (Alignment.Horizontal) this.alignment, (Brush) this.background, this.color, (Brush) this.border, (Function0) this.onClick, this.content, this.changed, this.changed2, (Composer) obj, ((Integer) obj2).intValue());
        }
        AspectRatio aspectRatio = (AspectRatio) this.arrangement;
        List list = (List) this.alignment;
        Function1 onClick = (Function1) this.background;
        Function2 header = (Function2) this.border;
        Function4 footer = (Function4) this.onClick;
        ComposableLambdaImpl content = (ComposableLambdaImpl) this.content;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word is set and normalized: for example, changed 2 arrives as
        // updateChangedFlags(3). The value changed2 is passed through untouched.
        PkHeroKt.PkHero(this.modifier, aspectRatio, list, this.color, onClick, header, footer, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }

    /**
     * The hero constructor shares its fields with the card constructor. The list goes into
     * alignment, onClick into background, the header into border, the footer into onClick, and the
     * content lambda into content.
     */
    public PkHeroContentLambda(Modifier modifier, AspectRatio aspectRatio, List list, long j, Function1 function1, Function2 function2, Function4 function4, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.arrangement = aspectRatio;
        this.alignment = list;
        this.color = j;
        this.background = function1;
        this.border = function2;
        this.onClick = function4;
        this.content = composableLambdaImpl;
        this.changed = i;
        this.changed2 = i2;
    }
}
