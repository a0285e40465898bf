/*
 * Renders one row of an expandable list as a Compose function object: invoke(Composer, changed)
 * builds the row's modifier chain, then lays its content out through a constraint-layout measure
 * policy. The constructor only stores its twelve inputs. invoke wraps onToggle and the
 * row-selection data in remembered callback objects and attaches each one under its own condition.
 * It creates a measurer, a scope, a constraint set and two snapshot states once per composition
 * slot and shares them between the measure policy, a semantics callback and a content lambda. That
 * content lambda receives both content lambdas and every field except onToggle.
 */
package com.bradara.feature.common.components.row;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.selection.CallbackLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.Measurer2;

import com.bradara.android.core.component.ui.compose.ModifierExtKt;
import com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserTeamActionFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExpandableRowContent implements Function2 {
    /**
     * Read twice in invoke: it is half of the condition for attaching the toggle callback and the
     * whole condition for attaching the row-selection action, and it is also forwarded to the
     * content lambda.
     */
    public final boolean expanded;
    /**
     * Only reached through the remembered CallbackLambda; when it is null the first conditional
     * modifier gets a false flag, and it is the one field not forwarded to the content lambda.
     */
    public final Function0 onToggle;
    /**
     * Shared by reference with the row-selection action and the content lambda, so both see the
     * same state object; a change of this reference makes invoke rebuild the action.
     */
    public final MutableState expandedState;
    public final boolean clickable;
    public final int rowIndex;
    public final Function1 onRowSelected;
    public final ComposableLambdaImpl collapsedContent;
    public final ComposableLambdaImpl expandedContent;
    public final boolean enabled;
    public final Function2 trailingContent;
    public final String label;
    /**
     * Not read in invoke itself; it is only passed on to the content lambda.
     */
    public final Animatable expandAnimation;

    public ExpandableRowContent(boolean expanded,
                                Function0 onToggle,
                                MutableState expandedState,
                                boolean clickable,
                                int rowIndex,
                                Function1 onRowSelected,
                                ComposableLambdaImpl collapsedContent,
                                ComposableLambdaImpl expandedContent,
                                boolean enabled,
                                Function2 trailingContent,
                                String label,
                                Animatable expandAnimation) {
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.expandedState = expandedState;
        this.clickable = clickable;
        this.rowIndex = rowIndex;
        this.onRowSelected = onRowSelected;
        this.collapsedContent = collapsedContent;
        this.expandedContent = expandedContent;
        this.enabled = enabled;
        this.trailingContent = trailingContent;
        this.label = label;
        this.expandAnimation = expandAnimation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Integer) obj2).intValue();
        boolean z = true;
        // Work is done only when the composer check passes, fed with bit 0 of $changed and whether
        // its low two bits differ from 2. For $changed = 2 the arguments are 0 and false, while
        // $changed = 3 gives 1 and true. When the check fails, the else branch makes one call on
        // the composer and nothing else runs.
        if ($composer.A($changed & 1, ($changed & 3) != 2)) {
            Modifier modifier2 = SizeKt.e(Modifier.Companion.a, 1.0f);
            Modifier modifier3 = SizeKt.g(modifier2, 44);
            boolean changed = this.expanded;
            Function0 function0 = this.onToggle;
            // z ends up true only when the row is expanded and onToggle is present; expanded =
            // true with onToggle = null gives false, as does expanded = false with any callback.
            if (changed && function0 != null) {
                z = true;
            } else {
                z = false;
            }
            boolean changed3 = $composer.p(function0);
            Object valueG = $composer.G();
            Composer$Companion$Empty$1 companion = Composer.Companion.a;
            // The CallbackLambda is reused across passes and recreated only when the check on
            // onToggle reports true or the slot value read just before equals the companion
            // marker.
            if (changed3 || valueG == companion) {
                valueG = new CallbackLambda(6, function0);
                $composer.B(valueG);
            }
            Modifier modifier4 = ModifierExtKt.applyModifierIf(modifier3, z, (Function1) valueG);
            MutableState mutableState = this.expandedState;
            boolean changedExpandedState = $composer.p(mutableState);
            boolean z2 = this.clickable;
            // The checks are joined with the non-short-circuit |, so all four run on every pass
            // even after one is true; the action is rebuilt when any of expandedState, clickable,
            // rowIndex or onRowSelected reports a change.
            boolean changed4 = changedExpandedState | $composer.r(z2);
            int $dirty = this.rowIndex;
            boolean changed5 = changed4 | $composer.t($dirty);
            Function1 function1 = this.onRowSelected;
            boolean changed6 = changed5 | $composer.p(function1);
            Object valueG2 = $composer.G();
            if (changed6 || valueG2 == companion) {
                valueG2 = new OtherUserTeamActionFunction($dirty, mutableState, function1, z2);
                $composer.B(valueG2);
            }
            // This second conditional modifier depends on expanded alone, unlike the first, so a
            // row that is expanded but has no onToggle still receives the row-selection action.
            Modifier modifier5 = ModifierExtKt.applyModifierIf(modifier4, this.expanded, (Function1) valueG2);
            $composer.q(-1003410150);
            $composer.q(212064437);
            $composer.n();
            // Density is used only when the measurer is first created; that branch has no change
            // check, so the measurer keeps the density from its first pass.
            Object density = $composer.y(CompositionLocalsKt.h);
            Object measurer = $composer.G();
            if (measurer == companion) {
                measurer = new Measurer2((Density) density);
                $composer.B(measurer);
            }
            Measurer2 measurer2 = (Measurer2) measurer;
            // The scope, the boolean state starting at false, the constraint set bound to this
            // scope and the Unit-valued state are each created only when their slot holds the
            // companion marker, then reused; the measure policy, the Function0 and the content
            // lambda all get these same instances.
            Object scope = $composer.G();
            if (scope == companion) {
                scope = new ConstraintLayoutScope();
                $composer.B(scope);
            }
            ConstraintLayoutScope constraintLayoutScope = (ConstraintLayoutScope) scope;
            Object measured = $composer.G();
            if (measured == companion) {
                measured = SnapshotStateKt.g(false);
                $composer.B(measured);
            }
            MutableState mutableState2 = (MutableState) measured;
            Object thisObj = $composer.G();
            if (thisObj == companion) {
                thisObj = new ConstraintSetForInlineDsl(constraintLayoutScope);
                $composer.B(thisObj);
            }
            ConstraintSetForInlineDsl that = (ConstraintSetForInlineDsl) thisObj;
            Object state = $composer.G();
            if (state == companion) {
                state = SnapshotStateKt.f(Unit.a, SnapshotStateKt.h());
                $composer.B(state);
            }
            MutableState mutableState3 = (MutableState) state;
            // The measure policy captures the Unit state, measurer, constraint set and boolean
            // state, and is rebuilt when the check on the measurer or on the constant 257 reports
            // true.
            boolean changed7 = $composer.I(measurer2) | $composer.t(257);
            Object rememberedValue = $composer.G();
            if (changed7 || rememberedValue == companion) {
                Object composeureItemState = new ExpandableRowComponentKt$ExpandableRowComponent_7qnmETI$lambda$5$$inlined$ConstraintLayout$2(mutableState3, (Measurer2) measurer2, (ConstraintSetForInlineDsl) that, (MutableState) mutableState2);
                $composer.B(composeureItemState);
                rememberedValue = composeureItemState;
            }
            MeasurePolicy it = (MeasurePolicy) rememberedValue;
            Object obj3 = $composer.G();
            if (obj3 == companion) {
                // This Function0 captures the boolean state and constraint set and has no change
                // check, so one instance serves every later pass and is handed to the content
                // lambda as that2.
                obj3 = new ExpandableRowComponentKt$ExpandableRowComponent_7qnmETI$lambda$5$$inlined$ConstraintLayout$3(mutableState2, that);
                $composer.B(obj3);
            }
            Function0 that2 = (Function0) obj3;
            boolean changed9 = $composer.I(measurer2);
            Object obj4 = $composer.G();
            if (changed9 || obj4 == companion) {
                Object composerImpl = new ExpandableRowComponentKt$ExpandableRowComponent_7qnmETI$lambda$5$$inlined$ConstraintLayout$4(measurer2);
                $composer.B(composerImpl);
                obj4 = composerImpl;
            }
            // Wraps the conditional modifier chain with a Function1 built from the measurer and a
            // false flag; the result is the modifier given to the layout.
            Modifier modifier6 = SemanticsModifierKt.b(modifier5, false, (Function1) obj4);
            // The content lambda captures the Unit state, scope and that2 plus every field except
            // onToggle, so anything the collapsed or expanded content needs must be among these
            // arguments.
            ComposableLambdaImpl composableLambdaImplC = ComposableLambdaKt.c(1200550679, $composer, new ExpandableRowComponentKt$ExpandableRowComponent_7qnmETI$lambda$5$$inlined$ConstraintLayout$5(mutableState3, (ConstraintLayoutScope) constraintLayoutScope, that2, this.collapsedContent, this.expandedContent, this.expanded, this.expandedState, this.clickable, this.rowIndex, this.onRowSelected, this.enabled, this.trailingContent, this.label, this.expandAnimation));
            Composer $composer2 = $composer;
            LayoutKt.a(modifier6, composableLambdaImplC, it, $composer2, 48);
            $composer2.n();
        } else {
            $composer.l();
        }
        return Unit.a;
    }
}
