/*
 * Bundles a modifier and a list for one of six composables behind a Compose two-argument function.
 * Each constructor fixes or accepts a kind, and invoke routes the stored modifier, list and
 * changed bits to the composable that kind picks. Kinds 0 and 1 both draw
 * HorizontalLabelValueList, 2 draws TagFlow, 3 animatedBars and 4 MinuteDisplayText. Kind 5 or any
 * other value draws NotificationList.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.animations.DefaultAnimationBarsKt;
import com.bradara.android.core.component.ui.compose.stats.HorizontalLabelValueListKt;
import com.bradara.android.core.component.ui.compose.tag.TagButtonKt;
import com.bradara.feature.common.components.notification.permissions.FakeNotificationComponentKt;
import com.bradara.feature.lineups.components.BenchLineupComponentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelListComposable implements Function2 {
    private final int kind;

    private final Modifier modifier;
	private final List items;
    private final int changed;
    
	/**
	 * Fixes kind 5; the overloads are told apart only by parameter types and count, so swapping
	 * modifier and list or adding an int changes which kind is built.
	 */
	public LabelListComposable(Modifier modifier, List items, int changed) {
        this.kind = 5;
		this.modifier = modifier;
		this.items = items;
		this.changed = changed;
	}

    /**
     * Kind 4; the trailing int is ignored.
     */
    public LabelListComposable(Modifier modifier, List items, int changed, int i) {
        this.kind = 4;
		this.modifier = modifier;
		this.items = items;
		this.changed = changed;
	}

	/**
	 * Kind 3; the list comes first, the third int is ignored and the fourth becomes changed.
	 */
	public LabelListComposable(List items, Modifier modifier, int i, int changed) {
        this.kind = 3;
		this.items = items;
		this.modifier = modifier;
		this.changed = changed;
	}

    /**
     * Explicit kind; the third int is ignored.
     */
    public LabelListComposable(Modifier modifier, List items, int i, int changed, int kind) {
        this.kind = kind;
		this.modifier = modifier;
		this.items = items;
		this.changed = changed;
	}

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        Integer integer1 = (Integer) o1;
        // Kinds 0 to 4 pass the stored changed bits untouched as a separate argument alongside
        // flags built from the constant 1. The default case instead folds changed into the flags
        // as changed | 1, so with changed 2 that call gets updateChangedFlags(3).
        switch (kind) {
            case 0:
                integer1.getClass();
                HorizontalLabelValueListKt.HorizontalLabelValueList(RecomposeScopeImplKt.updateChangedFlags(1), changed, composer, modifier, items);
                return Unit.INSTANCE;
            case 1:
                integer1.getClass();
                HorizontalLabelValueListKt.HorizontalLabelValueList(RecomposeScopeImplKt.updateChangedFlags(1), changed, composer, modifier, items);
                return Unit.INSTANCE;
            case 2:
                integer1.getClass();
                TagButtonKt.TagFlow(RecomposeScopeImplKt.updateChangedFlags(1), changed, composer, modifier, items);
                return Unit.INSTANCE;
            case 3:
                integer1.getClass();
                DefaultAnimationBarsKt.animatedBars(RecomposeScopeImplKt.updateChangedFlags(1), changed, composer, modifier, items);
                return Unit.INSTANCE;
            case 4:
                integer1.getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                // MinuteDisplayText takes changed before the computed flags, the reverse of the
                // order used in cases 0 to 3.
                BenchLineupComponentKt.MinuteDisplayText(changed, i, composer, modifier, items);
                return Unit.INSTANCE;
            default:
                integer1.intValue();
                int j = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                FakeNotificationComponentKt.NotificationList(modifier, items, composer, j);
                return Unit.INSTANCE;
        }
    }
}
