/*
 * Holds the arguments of one of four composable calls in generic slots and replays that call when
 * invoked with a Composer and an int. classId picks the target: 0 is BenchLineup, 1 is
 * MatchesHeaderCard, 2 is LeagueStandingsItem, and any other value is invokePlayerInfoCard. invoke
 * casts each slot back to the type its target expects, so the slot contents must match the chosen
 * classId. The first three branches return Unit after passing updated changed flags, while the
 * default branch returns whatever invokePlayerInfoCard returns.
 */
package com.bradara.feature.lineups.components;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel;
import com.bradara.feature.core.hilt.CompetitionTheme;
import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.match.ui.match.data.HeaderItem;
import com.bradara.feature.playerpages.ui.matches.compose.MatchesHeaderComponentKt;
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel;
import com.bradara.feature.standings.compose.league.LeagueStandingsHeaderComponentKt;
import com.bradara.feature.standings.compose.league.LeagueStandingsMeasurementsData;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.PlayerInfoCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.StrokeColor;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LineupSectionLambda implements Function2 {
    public final int classId;
    public final Object firstValue;
    public final Object secondValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;
    public final int firstNumber;
    public final int secondNumber;

    /**
     * Fixes classId to 0: fifthValue holds the Function1, firstNumber holds the flags that invoke
     * ORs with 1, and secondNumber passes through as BenchLineup's last argument.
     */
    public LineupSectionLambda(Modifier modifier, CompetitionTheme competitionTheme, boolean z, boolean z2, LineupTeamDataModel lineupTeamDataModel, LineupTeamDataModel lineupTeamDataModel2, Function1 function1, int i, int i2) {
        this.classId = 0;
        this.firstValue = modifier;
        this.secondValue = competitionTheme;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdValue = lineupTeamDataModel;
        this.fourthValue = lineupTeamDataModel2;
        this.fifthValue = function1;
        this.firstNumber = i;
        this.secondNumber = i2;
    }

    /**
     * Fixes classId to 1. Here firstNumber is an ordinary int argument of MatchesHeaderCard and
     * secondNumber carries the flags, the reverse of the other constructors.
     */
    public LineupSectionLambda(Modifier modifier, Theme theme, Modifier modifier2, HeaderItem headerItem, String str, int i, boolean z, boolean z2, int i2) {
        this.classId = 1;
        this.firstValue = modifier;
        this.secondValue = theme;
        this.thirdValue = modifier2;
        this.fourthValue = headerItem;
        this.fifthValue = str;
        this.firstNumber = i;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.secondNumber = i2;
    }

    /**
     * classId comes from the last parameter. With 2, the slots must hold Modifier, List,
     * GroupStandingUIModel, ScrollState and LeagueStandingsMeasurementsData. With any value other
     * than 0, 1 or 2, they must hold four Strings and a StrokeColor. Otherwise the casts in invoke
     * throw ClassCastException.
     */
    public LineupSectionLambda(Object obj, Object obj2, Object obj3, Object obj4, boolean z, boolean z2, Object obj5, int i, int i2, int i3) {
        this.classId = i3;
        this.firstValue = obj;
        this.secondValue = obj2;
        this.thirdValue = obj3;
        this.fourthValue = obj4;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.fifthValue = obj5;
        this.firstNumber = i;
        this.secondNumber = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set before updateChangedFlags, so stored flags of 6 become 7. Case 2
                // treats firstNumber the same way.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.firstNumber | 1);
                BenchLineupComponentKt.BenchLineup((Modifier) this.firstValue, (CompetitionTheme) this.secondValue, this.firstFlag, this.secondFlag, (LineupTeamDataModel) this.thirdValue, (LineupTeamDataModel) this.fourthValue, (Function1) this.fifthValue, composer, a, this.secondNumber);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike cases 0 and 2, the flags come from secondNumber, matching the constructor
                // that stores them there.
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.secondNumber | 1);
                MatchesHeaderComponentKt.MatchesHeaderCard((Modifier) this.firstValue, (Theme) this.secondValue, (Modifier) this.thirdValue, (HeaderItem) this.fourthValue, (String) this.fifthValue, this.firstNumber, this.firstFlag, this.secondFlag, composer2, a2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a3 = RecomposeScopeImplKt.updateChangedFlags(this.firstNumber | 1);
                LeagueStandingsHeaderComponentKt.LeagueStandingsItem((Modifier) this.firstValue, (List) this.secondValue, (GroupStandingUIModel) this.thirdValue, (ScrollState) this.fourthValue, this.firstFlag, this.secondFlag, (LeagueStandingsMeasurementsData) this.fifthValue, composer3, a3, this.secondNumber);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                // The int is forwarded unchanged rather than cast and ignored as in the other
                // branches, and the callee's return value becomes this call's result instead of
                // Unit.
                int intValue = ((Integer) obj2).intValue();
                return PlayerInfoCardKt.invokePlayerInfoCard((String) this.firstValue, (String) this.secondValue, (String) this.thirdValue, (String) this.fourthValue, this.firstFlag, this.secondFlag, (StrokeColor) this.fifthValue, this.firstNumber, this.secondNumber, composer4, intValue);
        }
    }
}
