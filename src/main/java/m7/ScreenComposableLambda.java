/*
 * Adapts two composable calls to the Function2 form, which takes a Composer and a boxed Integer.
 * Each constructor fixes kind, 0 for the MatchUnit call and 1 for BenefitsContent, and parks its
 * arguments in the shared Object slots firstArg to sixthArg. invoke casts those slots back to the
 * types that kind's constructor stored. It then calls the matching composable with the two
 * booleans, onClick, the supplied Composer and the adjusted flags.
 */
package m7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.core.hilt.CompetitionTheme;
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase;
import com.bradara.feature.alviro.ui.BenefitsListComponentKt;
import com.bradara.feature.alviro.ui.models.ScreenTranslations;
import com.bradara.feature.match.ui.match.data.HeaderItem;
import com.bradara.feature.match.ui.match.data.MatchItem;
import com.bradara.feature.playerpages.ui.common.compose.MatchUnitKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposableLambda implements Function2 {
    /**
     * Slots firstArg to sixthArg are typed Object because their contents differ by kind: for kind
     * 1 they hold four lists, the translations and the item click callback; for kind 0 the header,
     * text, match item, theme, factory and phase.
     */
    public final Object firstArg;
    public final boolean flagB;
    /**
     * Set only by the constructors, 0 for MatchUnit arguments and 1 for BenefitsContent arguments;
     * invoke sends every value other than 0 to the BenefitsContent branch.
     */
    public final int kind;
    public final Function0 onClick;
    public final int changedFlags;
    public final boolean flagC;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;

    public ScreenComposableLambda(boolean flagB, boolean flagC, List firstList, List secondList, List thirdList, List fourthList, ScreenTranslations screenTranslations, Function1 onItemClick, Function0 onClick, int changedFlags) {
        this.kind = 1;
        this.flagB = flagB;
        this.flagC = flagC;
        this.firstArg = firstList;
        this.secondArg = secondList;
        this.thirdArg = thirdList;
        this.fourthArg = fourthList;
        this.fifthArg = screenTranslations;
        this.sixthArg = onItemClick;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    public ScreenComposableLambda(HeaderItem headerItem, String text, MatchItem matchItem, boolean flagB, CompetitionTheme competitionTheme, CompetitionTheme.Factory factory, ThemeCompetitionPhase themeCompetitionPhase, boolean flagC, Function0 onClick, int changedFlags) {
        this.kind = 0;
        this.firstArg = headerItem;
        this.secondArg = text;
        this.thirdArg = matchItem;
        this.flagB = flagB;
        this.fourthArg = competitionTheme;
        this.fifthArg = factory;
        this.sixthArg = themeCompetitionPhase;
        this.flagC = flagC;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts below succeed only because kind and slot contents always come from the same
        // constructor.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit is set before the captured flags go to updateChangedFlags; e.g.
                // changedFlags 6 becomes 7. The Integer argument is unboxed, but its value is not
                // passed on.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MatchUnitKt.MatchUnit((HeaderItem) this.firstArg, (String) this.secondArg, (MatchItem) this.thirdArg, this.flagB, (CompetitionTheme) this.fourthArg, (CompetitionTheme.Factory) this.fifthArg, (ThemeCompetitionPhase) this.sixthArg, this.flagC, this.onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The two booleans go first here, in the order the kind 1 constructor received
                // them, ahead of the four lists.
                BenefitsListComponentKt.BenefitsContent(this.flagB, this.flagC, (List) this.firstArg, (List) this.secondArg, (List) this.thirdArg, (List) this.fourthArg, (ScreenTranslations) this.fifthArg, (Function1) this.sixthArg, this.onClick, composer2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
