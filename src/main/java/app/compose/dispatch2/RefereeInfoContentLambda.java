/*
 * Renders referee information as composable content in one of three ways chosen by kind. Kind 0
 * calls RefereeInfo with flags computed from the constant 1; kind 1 calls RefereeInfo with flags 0
 * after a composer.A check on the changed argument; any other kind renders only the model's
 * refereeImage behind the same check.
 */
package app.compose.dispatch2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentData;
import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefereeInfoContentLambda implements Function2 {
    public final int kind;
    public final MatchInfoComponentData.RefereeInfoUiModel model;

    /**
     * The byte parameter only tells this overload apart; the int becomes the kind, so this is the
     * only constructor that yields kind 1 or above.
     */
    public RefereeInfoContentLambda(MatchInfoComponentData.RefereeInfoUiModel refereeInfoUiModel, int i, byte overloadMarker) {
        this.kind = i;
        this.model = refereeInfoUiModel;
    }

    /**
     * Ignores its int argument and always produces kind 0.
     */
    public RefereeInfoContentLambda(MatchInfoComponentData.RefereeInfoUiModel refereeInfoUiModel, int i) {
        this.kind = 0;
        this.model = refereeInfoUiModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (i) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                MatchInfoComponentKt.RefereeInfo(this.model, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Example: with changed 2, (2 & 3) equals 2, so composer.A receives false as its
            // second argument; when it returns false, composer.l() runs instead of the content.
            case 1: {
                int intValue = changed.intValue();
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    MatchInfoComponentKt.RefereeInfo(this.model, composer, 0);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
            default: {
                int intValue = changed.intValue();
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    MatchInfoComponentKt.RefereeImage(this.model.refereeImage, composer, 0);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
