/*
 * Stores one boolean, one int and one untyped target so that a composable call can be repeated
 * with the Composer and Integer that invoke receives. variant selects which of twelve calls gets
 * them. The target's real type depends on the variant, ranging from a lambda or NavController to a
 * List, JSONObject, Modifier or Game, and it is checked only when invoke casts it. The fields are
 * final, so every invocation reuses the arguments the constructor stored.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.bradara.feature.coefficients.presentation.CoefficientsScreenKt;
import com.bradara.feature.eidos.ui.components.selritia.time.TimeComponentData;
import com.bradara.feature.eidos.ui.components.selritia.time.TimeComponentKt;
import com.bradara.feature.simulator.compose.SimulatorTableHeaderKt;
import com.bradara.calmetra.bracket.core.model.PointsBreakdown;
import com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown.PointsBreakdownKt;
import com.bradara.calmetra.core.library.model.Game;
import com.bradara.calmetra.core.library.ui.availability.PlaceholderKt;
import com.bradara.calmetra.predictor.core.GameCardKt;
import com.bradara.calmetra.predictor.core.ui.BottomBarKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.KebabMenuIconKt;
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.ScoreUi;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchItemKt;
import com.bradara.calmetra.ui.rail.SponsorKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.json.JSONObject;

public final class FlagTargetRecomposer implements Function2 {
    public final int variant;
    /**
     * Typed Object because each variant expects a different class. Nothing checks the type when
     * the object is constructed.
     */
    public final Object target;
    public final boolean flag;
    public final int changed;

    /**
     * Pins variant 9, so the data can only reach TimeComponentKt.TimeComponent, and its type is
     * checked by the compiler at the call site.
     */
    public FlagTargetRecomposer(TimeComponentData data, boolean flag, int changed) {
        this.variant = 9;
        this.target = data;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Stores the same fields as the next constructor. The two differ only in whether flag or
     * target comes first.
     */
    public FlagTargetRecomposer(boolean flag, Object target, int changed, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.target = target;
        this.changed = changed;
    }

    public FlagTargetRecomposer(Object target, boolean flag, int changed, int variant) {
        this.variant = variant;
        this.target = target;
        this.flag = flag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Each case casts target to the type its variant expects, so a target paired with the
        // wrong number throws ClassCastException. Any value outside 0 to 10 goes to the
        // placeholder.
        switch (this.variant) {
            // Cases 0, 1, 9 and 10 set bit 0 of changed, the force bit in Compose's flags, and
            // pass it through updateChangedFlags. They ignore the incoming int and return Unit
            // themselves.
            case 0:
                PredictiveBackHandlerKt.a(this.flag, (Function2) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                CoefficientsScreenKt.FilterButton(this.flag, (NavController) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                // The remaining cases hand over changed and the incoming int unmodified and return
                // whatever the callee returns.
                return PointsBreakdownKt.recomposeHeader((PointsBreakdown) this.target, this.flag, this.changed, composer, intValue);
            case 3:
                return PointsBreakdownKt.recomposeBreakdownItemHeader((List) this.target, this.flag, this.changed, composer, intValue);
            case 4:
                return GameCardKt.showNumberKeyboard(this.flag, (Function1) this.target, this.changed, composer, intValue);
            case 5:
                return BottomBarKt.recomposeBottomBarFloating(this.flag, (Function3) this.target, this.changed, composer, intValue);
            case 6:
                // Argument order varies between callees: here changed comes before the target,
                // while cases 2, 3, 7 and 8 put the target first.
                return KebabMenuIconKt.invokeKebabMenuIcon(this.flag, this.changed, (Function0) this.target, composer, intValue);
            case 7:
                return MatchItemKt.recomposeMatchScore((ScoreUi) this.target, this.flag, this.changed, composer, intValue);
            case 8:
                return SponsorKt.invokeSponsor((JSONObject) this.target, this.flag, this.changed, composer, intValue);
            case 9:
                TimeComponentKt.TimeComponent((TimeComponentData) this.target, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                // TableHeader takes the adjusted flags and the composer first, the target as a
                // Modifier third, and flag last.
                SimulatorTableHeaderKt.TableHeader(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, (Modifier) this.target, this.flag);
                return Unit.INSTANCE;
            default:
                // Reached by any variant not listed above, so the target must then be a Game.
                return PlaceholderKt.recomposePlaceholder((Game) this.target, this.flag, this.changed, composer, intValue);
        }
    }
}
