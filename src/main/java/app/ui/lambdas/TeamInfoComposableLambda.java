/*
 * Captures the arguments of one of three composables and replays them when invoked with a Composer
 * and an Integer: a team info row, a sponsored card, or a group wrapper. The constructor used
 * fixes the variant, and the variant decides how the untyped fields are cast back, so value holds
 * an Integer, a CharSequence or a Modifier depending on it. Variants 0 and 1 return Unit, while
 * variant 2 returns whatever restartGroupWrapper returns.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.sponsored.CardSponsoredComponentKt;
import com.bradara.feature.common.components.row.team.TeamInfoComponentKt;
import com.bradara.feature.common.datamodels.RankTrend;
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData;
import com.bradara.calmetra.bracket.core.ui.groups.GroupWrapperKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TeamInfoComposableLambda implements Function2 {
    // Selects which composable is restarted; the Object and Function fields' runtime types depend on it.
    public final int variant;
    public final Modifier modifier;
    public final Object value;
    public final String title;
    public final boolean selected;
    public final Object detail;
    public final boolean clickable;
    public final Object content;
    public final Function firstCallback;
    public final Function secondCallback;
    public final int changed;
    public final int defaults;

    public TeamInfoComposableLambda(Modifier b, String title, Integer c, RankTrend d, ClubLogoData e, boolean selected, boolean clickable, Function3 f, Function0 g, int i, int i2) {
        this.variant = 0;
        this.modifier = b;
        this.title = title;
        this.value = c;
        this.detail = d;
        this.content = e;
        this.selected = selected;
        this.clickable = clickable;
        this.firstCallback = f;
        this.secondCallback = g;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Here g goes into secondCallback and f into firstCallback. Invoke passes secondCallback
     * before firstCallback, so the component receives g and then f, matching this parameter order.
     */
    public TeamInfoComposableLambda(Modifier b, CharSequence c, String title, boolean selected, boolean clickable, MutableState d, ComposableLambdaImpl e, Function0 g, Function0 f, int i, int i2) {
        this.variant = 1;
        this.modifier = b;
        this.value = c;
        this.title = title;
        this.selected = selected;
        this.clickable = clickable;
        this.detail = d;
        this.content = e;
        this.secondCallback = g;
        this.firstCallback = f;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * In this form the field names do not match the roles. The parameter e is stored as selected
     * and the parameter named selected is stored as clickable, a String goes into detail, and
     * three Function2 values go into content and the two callbacks. Invoke reads them back in that
     * same order, so the wrapper receives d, e, f and selected as given.
     */
    public TeamInfoComposableLambda(Modifier b, Modifier c, String d, boolean e, String f, boolean selected, Function2 g, Function2 h, Function2 i, int j, int i2) {
        this.variant = 2;
        this.modifier = b;
        this.value = c;
        this.title = d;
        this.selected = e;
        this.detail = f;
        this.clickable = selected;
        this.content = g;
        this.firstCallback = h;
        this.secondCallback = i;
        this.changed = j;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c;
        switch (this.variant) {
            case 0:
                c = (Composer) p1;
                ((Integer) p2).intValue();
                // The low bit of changed is set before updateChangedFlags, so 4 becomes 5;
                // defaults is passed through as is.
                TeamInfoComponentKt.TeamInfoComponent(this.modifier, this.title, (Integer) this.value, (RankTrend) this.detail, (ClubLogoData) this.content, this.selected, this.clickable, (Function3) this.firstCallback, (Function0) this.secondCallback, c, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                c = (Composer) p1;
                ((Integer) p2).intValue();
                CardSponsoredComponentKt.CardSponsoredComponent(this.modifier, (CharSequence) this.value, this.title, this.selected, this.clickable, (MutableState) this.detail, (ComposableLambdaImpl) this.content, (Function0) this.secondCallback, (Function0) this.firstCallback, c, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                c = (Composer) p1;
                // Unlike the other variants, the Integer's value is kept and passed on, and
                // changed goes out raw, with no low bit set and no updateChangedFlags call.
                int intValue = ((Integer) p2).intValue();
                return GroupWrapperKt.restartGroupWrapper(this.modifier, (Modifier) this.value, this.title, this.selected, (String) this.detail, this.clickable, (Function2) this.content, (Function2) this.firstCallback, (Function2) this.secondCallback, this.changed, this.defaults, c, intValue);
        }
    }
}
