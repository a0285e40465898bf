/*
 * Builds a constraint-based layout for a Composer, using the NoConnectionComponent inlined
 * ConstraintLayout $2 to $5 classes or the SlowConnectionComponent ones. Both branches run the
 * same sequence. First the changed bits are checked. Next, paired composer.G()/composer.B() calls
 * create or reuse a Measurer2, a ConstraintLayoutScope, two MutableStates, a
 * ConstraintSetForInlineDsl, a measure policy, a Function0 and a semantics function. Last, these
 * are passed to LayoutKt.a. The three constructor values take no part in this setup; they only
 * reach the $5 content lambda.
 */
package com.bradara.android.videoplayer.ui.compose;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.LinearGradient;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.Measurer2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConnectionComponentLambda implements Function2 {
    // 0: no-connection layout, otherwise the slow-connection layout
    public final int kind;
    /**
     * Passed unchanged, together with isDark and gradient, into the $5 content lambda in either
     * branch.
     */
    public final boolean isCompact;
    public final LinearGradient gradient;
    public final boolean isDark;

    /**
     * The argument order is isCompact, isDark, gradient, kind, which differs from the field
     * declaration order; callers must match it.
     */
    public ConnectionComponentLambda(boolean isCompact, boolean isDark, LinearGradient linearGradient, int kind) {
        this.kind = kind;
        this.isCompact = isCompact;
        this.isDark = isDark;
        this.gradient = linearGradient;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        LinearGradient gradient = this.gradient;
        boolean isDark = this.isDark;
        boolean isCompact = this.isCompact;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // composer.A gets changed & 1 and whether (changed & 3) != 2. A changed value of 2
                // gives false for the second argument; 0 or 3 gives true. When A returns false,
                // only composer.l() runs and Unit is returned.
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    FillElement fillElement = SizeKt.c;
                    // Two q calls with fixed keys and one n call come before any slot access; a
                    // second n call follows LayoutKt.a.
                    composer.q(-1003410150);
                    composer.q(212064437);
                    composer.n();
                    // Density is looked up on every pass but is only consumed when a new Measurer2
                    // is created below.
                    Density density = (Density) composer.y(CompositionLocalsKt.h);
                    // Each G() result is compared with Composer.Companion.a. Only on a match is a
                    // new object built and passed to B(); otherwise the returned object is cast
                    // and used. The eight pairs run in a fixed order: measurer, scope, Boolean
                    // state, DSL, Unit state, policy, function, semantics.
                    Object measurerSlot = composer.G();
                    Composer$Companion$Empty$1 empty = Composer.Companion.a;
                    if (measurerSlot == empty) {
                        measurerSlot = new Measurer2(density);
                        composer.B(measurerSlot);
                    }
                    Measurer2 measurer2 = (Measurer2) measurerSlot;
                    Object scopeSlot = composer.G();
                    if (scopeSlot == empty) {
                        scopeSlot = new ConstraintLayoutScope();
                        composer.B(scopeSlot);
                    }
                    ConstraintLayoutScope constraintLayoutScope = (ConstraintLayoutScope) scopeSlot;
                    Object stateSlot = composer.G();
                    if (stateSlot == empty) {
                        // A MutableState created from Boolean.FALSE, which both the measure policy
                        // and the Function0 capture.
                        stateSlot = SnapshotStateKt.g(Boolean.FALSE);
                        composer.B(stateSlot);
                    }
                    MutableState mutableState = (MutableState) stateSlot;
                    Object dslSlot = composer.G();
                    if (dslSlot == empty) {
                        // Built from the scope obtained just above, so the scope slot has to come
                        // before this one.
                        dslSlot = new ConstraintSetForInlineDsl(constraintLayoutScope);
                        composer.B(dslSlot);
                    }
                    ConstraintSetForInlineDsl constraintSetForInlineDsl = (ConstraintSetForInlineDsl) dslSlot;
                    Object unitStateSlot = composer.G();
                    if (unitStateSlot == empty) {
                        // A MutableState over Unit.INSTANCE, created with SnapshotStateKt.h() as
                        // the second argument; both the measure policy and the $5 content lambda
                        // take it.
                        unitStateSlot = SnapshotStateKt.f(Unit.INSTANCE, SnapshotStateKt.h());
                        composer.B(unitStateSlot);
                    }
                    MutableState mutableState2 = (MutableState) unitStateSlot;
                    boolean policyInvalid = composer.I(measurer2) | composer.t(257);
                    Object policySlot = composer.G();
                    // The measure policy is rebuilt when either check is true or the slot is
                    // empty, capturing the Unit state, the measurer, the DSL and the Boolean
                    // state.
                    if (policyInvalid || policySlot == empty) {
                        VideoPlayerNoConnectionComponentKt$NoConnectionComponent$lambda$0$$inlined$ConstraintLayout$2 newPolicy = new VideoPlayerNoConnectionComponentKt$NoConnectionComponent$lambda$0$$inlined$ConstraintLayout$2(mutableState2, measurer2, constraintSetForInlineDsl, mutableState);
                        composer.B(newPolicy);
                        policySlot = newPolicy;
                    }
                    MeasurePolicy measurePolicy = (MeasurePolicy) policySlot;
                    Object functionSlot = composer.G();
                    // Unlike the policy and the semantics function, the Function0 is built only
                    // when its slot is empty; it captures the Boolean state and the DSL.
                    if (functionSlot == empty) {
                        VideoPlayerNoConnectionComponentKt$NoConnectionComponent$lambda$0$$inlined$ConstraintLayout$3 newFunction = new VideoPlayerNoConnectionComponentKt$NoConnectionComponent$lambda$0$$inlined$ConstraintLayout$3(mutableState, constraintSetForInlineDsl);
                        composer.B(newFunction);
                        functionSlot = newFunction;
                    }
                    Function0 function0 = (Function0) functionSlot;
                    // Semantics depend only on the measurer check: a true result or an empty slot
                    // yields a new function wrapping measurer2.
                    boolean semanticsInvalid = composer.I(measurer2);
                    Object semanticsSlot = composer.G();
                    if (semanticsInvalid || semanticsSlot == empty) {
                        VideoPlayerNoConnectionComponentKt$NoConnectionComponent$lambda$0$$inlined$ConstraintLayout$4 newSemantics = new VideoPlayerNoConnectionComponentKt$NoConnectionComponent$lambda$0$$inlined$ConstraintLayout$4(measurer2);
                        composer.B(newSemantics);
                        semanticsSlot = newSemantics;
                    }
                    // The modifier is fillElement with the semantics function applied through
                    // SemanticsModifierKt.b. The content is the $5 lambda wrapped by
                    // ComposableLambdaKt.c under key 1200550679, which the slow-connection branch
                    // also uses.
                    LayoutKt.a(SemanticsModifierKt.b(fillElement, false, (Function1) semanticsSlot), ComposableLambdaKt.c(1200550679, composer, new VideoPlayerNoConnectionComponentKt$NoConnectionComponent$lambda$0$$inlined$ConstraintLayout$5(mutableState2, constraintLayoutScope, function0, isCompact, isDark, gradient)), measurePolicy, composer, 48);
                    composer.n();
                } else {
                    // Reached when composer.A returns false: no slots are touched and LayoutKt.a
                    // is not called.
                    composer.l();
                }
                return Unit.INSTANCE;
            // Any kind other than 0 lands here and repeats the kind 0 steps in the same order,
            // swapping in the VideoPlayerSlowConnectionComponentKt $2 to $5 classes.
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                // Same guard as kind 0: a changed value of 2 takes the else branch and calls only
                // composer2.l().
                if (composer2.A(changed2 & 1, (changed2 & 3) != 2)) {
                    FillElement fillElement2 = SizeKt.c;
                    composer2.q(-1003410150);
                    composer2.q(212064437);
                    composer2.n();
                    Density density2 = (Density) composer2.y(CompositionLocalsKt.h);
                    Object measurerSlot2 = composer2.G();
                    Composer$Companion$Empty$1 empty2 = Composer.Companion.a;
                    if (measurerSlot2 == empty2) {
                        measurerSlot2 = new Measurer2(density2);
                        composer2.B(measurerSlot2);
                    }
                    // This measurer feeds both the policy check and the semantics check below, as
                    // in kind 0.
                    Measurer2 slowMeasurer = (Measurer2) measurerSlot2;
                    Object scopeSlot2 = composer2.G();
                    if (scopeSlot2 == empty2) {
                        scopeSlot2 = new ConstraintLayoutScope();
                        composer2.B(scopeSlot2);
                    }
                    ConstraintLayoutScope constraintLayoutScope2 = (ConstraintLayoutScope) scopeSlot2;
                    Object stateSlot2 = composer2.G();
                    if (stateSlot2 == empty2) {
                        stateSlot2 = SnapshotStateKt.g(Boolean.FALSE);
                        composer2.B(stateSlot2);
                    }
                    MutableState mutableState3 = (MutableState) stateSlot2;
                    Object dslSlot2 = composer2.G();
                    if (dslSlot2 == empty2) {
                        dslSlot2 = new ConstraintSetForInlineDsl(constraintLayoutScope2);
                        composer2.B(dslSlot2);
                    }
                    ConstraintSetForInlineDsl constraintSetForInlineDsl2 = (ConstraintSetForInlineDsl) dslSlot2;
                    Object unitStateSlot2 = composer2.G();
                    if (unitStateSlot2 == empty2) {
                        unitStateSlot2 = SnapshotStateKt.f(Unit.INSTANCE, SnapshotStateKt.h());
                        composer2.B(unitStateSlot2);
                    }
                    MutableState mutableState4 = (MutableState) unitStateSlot2;
                    boolean policyInvalid2 = composer2.I(slowMeasurer) | composer2.t(257);
                    Object policySlot2 = composer2.G();
                    if (policyInvalid2 || policySlot2 == empty2) {
                        VideoPlayerSlowConnectionComponentKt$SlowConnectionComponent$lambda$0$$inlined$ConstraintLayout$2 newPolicy2 = new VideoPlayerSlowConnectionComponentKt$SlowConnectionComponent$lambda$0$$inlined$ConstraintLayout$2(mutableState4, slowMeasurer, constraintSetForInlineDsl2, mutableState3);
                        composer2.B(newPolicy2);
                        policySlot2 = newPolicy2;
                    }
                    MeasurePolicy measurePolicy2 = (MeasurePolicy) policySlot2;
                    Object functionSlot2 = composer2.G();
                    if (functionSlot2 == empty2) {
                        // Created only on an empty slot, with the Boolean state and DSL from this
                        // pass.
                        VideoPlayerSlowConnectionComponentKt$SlowConnectionComponent$lambda$0$$inlined$ConstraintLayout$3 newFunction2 = new VideoPlayerSlowConnectionComponentKt$SlowConnectionComponent$lambda$0$$inlined$ConstraintLayout$3(mutableState3, constraintSetForInlineDsl2);
                        composer2.B(newFunction2);
                        functionSlot2 = newFunction2;
                    }
                    Function0 function02 = (Function0) functionSlot2;
                    boolean semanticsInvalid2 = composer2.I(slowMeasurer);
                    Object semanticsSlot2 = composer2.G();
                    if (semanticsInvalid2 || semanticsSlot2 == empty2) {
                        VideoPlayerSlowConnectionComponentKt$SlowConnectionComponent$lambda$0$$inlined$ConstraintLayout$4 newSemantics2 = new VideoPlayerSlowConnectionComponentKt$SlowConnectionComponent$lambda$0$$inlined$ConstraintLayout$4(slowMeasurer);
                        composer2.B(newSemantics2);
                        semanticsSlot2 = newSemantics2;
                    }
                    // Passes isCompact, isDark and gradient to the slow-connection $5 lambda,
                    // which receives them alongside the Unit state, the scope and the Function0.
                    LayoutKt.a(SemanticsModifierKt.b(fillElement2, false, (Function1) semanticsSlot2), ComposableLambdaKt.c(1200550679, composer2, new VideoPlayerSlowConnectionComponentKt$SlowConnectionComponent$lambda$0$$inlined$ConstraintLayout$5(mutableState4, constraintLayoutScope2, function02, isCompact, isDark, gradient)), measurePolicy2, composer2, 48);
                    composer2.n();
                } else {
                    composer2.l();
                }
                return Unit.INSTANCE;
        }
    }
}
