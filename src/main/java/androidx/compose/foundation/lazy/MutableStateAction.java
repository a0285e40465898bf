/*
 * Wraps one MutableState and an int kind into a no-argument Function0 whose invoke runs the branch
 * that kind selects. The branches fall into four groups: building interval content from a
 * Function1 held in the state, reading a value with a null check, writing a fixed value or
 * flipping a Boolean, and handing the state to a screen helper. Because the state object is shared
 * with the code that created this action, other readers of that state see every write made here.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntSize;

import com.bradara.calmetra.bracket.core.screens.PlaygroundKt;
import com.bradara.calmetra.predictor.core.GameCardKt;
import com.bradara.calmetra.predictor.core.screens.LeaderboardKt;
import com.bradara.calmetra.predictor.core.screens.dialogs.match_scores.BasicKt;
import com.bradara.calmetra.predictor.core.screens.predictions.match.AdvancedKt;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds one captured state and picks its behaviour by the int selector kind. Every branch works on
 * that same state, so the state's value type must match the branch chosen.
 */
public final class MutableStateAction implements Function0 {
    /**
     * Values 0 to 28 each have their own case; any other value, negatives included, runs
     * AdvancedKt.toggleExpanded.
     */
    public final int kind;
    /**
     * Set once at construction; every branch reads or writes this same object.
     */
    public final MutableState state;

    public MutableStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 4 to 23 write a Boolean or a Float into state and return Unit. Selectors 0 to 2
        // and 15 to 18 return a value read from it.
        switch (this.kind) {
            case 0:
                // Builds a new LazyListIntervalContent on each call from whatever Function1 the
                // state holds at that moment, so a later change to the state shows up on the next
                // call.
                return new LazyListIntervalContent((Function1) this.state.getValue());
            case 1:
                return new LazyGridIntervalContent((Function1) this.state.getValue());
            case 2:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) this.state.getValue();
                // A null value first calls InlineClassHelperKt.d with the message and then throws
                // KotlinNothingValueException, so this branch never returns null.
                if (layoutCoordinates == null) {
                    InlineClassHelperKt.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return layoutCoordinates;
            case 3:
                long packedSize = ((IntSize) this.state.getValue()).a;
                throw null;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                MutableState mutableState = this.state;
                // Reads the current Boolean and stores its negation, so true becomes false and
                // false becomes true. A null value throws NullPointerException when it is unboxed.
                mutableState.setValue(true ^ ((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                MutableState mutableState2 = this.state;
                mutableState2.setValue(true ^ ((Boolean) mutableState2.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 12:
                MutableState mutableState3 = this.state;
                mutableState3.setValue(true ^ ((Boolean) mutableState3.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                MutableState mutableState4 = this.state;
                mutableState4.setValue(true ^ ((Boolean) mutableState4.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 15:
                Boolean valueOf = (Boolean) this.state.getValue();
                // Calling getClass() on the value throws NullPointerException when the state holds
                // null, so these reading branches never return null.
                valueOf.getClass();
                return valueOf;
            case 16:
                Boolean valueOf2 = (Boolean) this.state.getValue();
                valueOf2.getClass();
                return valueOf2;
            case 17:
                Boolean valueOf3 = (Boolean) this.state.getValue();
                valueOf3.getClass();
                return valueOf3;
            case 18:
                Boolean valueOf4 = (Boolean) this.state.getValue();
                valueOf4.getClass();
                return valueOf4;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                // Writes 0.0f as a Float, not a Boolean, so state must hold a Float for this
                // selector.
                this.state.setValue(Float.valueOf(0.0f));
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                MutableState mutableState5 = this.state;
                mutableState5.setValue(true ^ ((Boolean) mutableState5.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                // Selectors 24 to 28 and the default pass the state itself to a screen helper and
                // return whatever that helper returns.
                return PlaygroundKt.hideNoteOnClick(this.state);
            case 25:
                return GameCardKt.resetFocus(this.state);
            case 26:
                return LeaderboardKt.openDropdown(this.state);
            case 27:
                return LeaderboardKt.closeDropdown(this.state);
            case 28:
                return BasicKt.clearSelectedItem(this.state);
            default:
                return AdvancedKt.toggleExpanded(this.state);
        }
    }
}
