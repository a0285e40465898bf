/*
 * Serves two unrelated composables through one class, with payload standing for different things
 * in each. The constructor taking a Modifier lets the caller choose kind 0 or 1, which call the
 * bracket or predictor invokeDropdownMenuBody with that Modifier. The constructor taking a List
 * fixes kind 2, which renders the event-companion BaseScreenComponent with the list. No change or
 * defaults masks are stored: kinds 0 and 1 receive only the flags given to invoke, and kind 2
 * receives a fixed value.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.bradara.feature.eventcompanion.EventCompanionOnboardingScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropdownMenuComposable implements Function2 {
    public final int kind;
    /**
     * A Modifier for kinds 0 and 1 and a List for kind 2. invoke casts it according to kind.
     */
    public final Object payload;
    public final boolean expanded;
    public final long offset;
    public final Function0 onDismissRequest;
    /**
     * For kind 2 this must be a ComposableLambdaImpl, which the List constructor guarantees
     * through its parameter type.
     */
    public final Function3 content;

    /**
     * Always sets kind 2.
     */
    public DropdownMenuComposable(List payload, boolean expanded, long offset, Function0 onDismissRequest, ComposableLambdaImpl content, int changed) {
        this.kind = 2;
        this.payload = payload;
        this.expanded = expanded;
        this.offset = offset;
        this.onDismissRequest = onDismissRequest;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.payload;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return DropdownMenuKt.invokeDropdownMenuBody(this.expanded, this.onDismissRequest, modifier, this.offset, this.content, composer, intValue);
            }
            case 1: {
                Modifier modifier = (Modifier) this.payload;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return com.bradara.calmetra.predictor.core.ui.DropdownMenuKt.invokeDropdownMenuBody(this.expanded, this.onDismissRequest, modifier, this.offset, this.content, composer, intValue);
            }
            default: {
                List items = (List) this.payload;
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The flags come from a fixed constant rather than the call site, so every
                // recomposition of this branch passes the same value.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
                EventCompanionOnboardingScreenKt.BaseScreenComponent(items, this.expanded, this.offset, this.onDismissRequest, lambda, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind must be 0 or 1. Any other value falls to the default branch, which casts the Modifier
     * to List and throws ClassCastException for a non-null modifier.
     */
    public DropdownMenuComposable(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, Function3 content, int kind) {
        this.kind = kind;
        this.expanded = expanded;
        this.onDismissRequest = onDismissRequest;
        this.payload = modifier;
        this.offset = offset;
        this.content = content;
    }
}
