/*
 * Draws one card element from a single captured item, choosing the composable by kind: 0 a
 * top-scorer footer, 1 a horizontal data row, 2 the qualifiers standings, 3 a league team stats
 * card, 4 a matchday record card, and any other value the spectator card's top data. The item is
 * cast to the model type of the chosen branch, so kind and item must be created as a matching
 * pair.
 */
package app.topscorer.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.android.core.component.ui.compose.listvalues.HorizontalCompleteDataRowData;
import com.bradara.android.core.component.ui.compose.listvalues.HorizontalCompleteDataRowKt;
import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCardComponentKt;
import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCardModel;
import com.bradara.feature.topscorer.TopScorerCardFooterKt;
import com.bradara.feature.topscorer.TopScorerUiModel;
import com.bradara.calmetra.bracket.core.screens.dialogs.qualifiers_info.QualifiersInfoData;
import com.bradara.calmetra.bracket.core.screens.dialogs.qualifiers_info.components.StandingsKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMDStatsTeamCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.TeamLeagueStatsItem;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.MatchDayRecordCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.model.OverallStatsCardUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda implements Function2 {

   public final int kind;

   /**
    * Its runtime type must match kind; for example kind 2 with a TopScorerUiModel throws
    * ClassCastException.
    */
   public final Object item;
   /**
    * Used two ways: kinds 0, 1 and the default set bit 0 and pass it through updateChangedFlags,
    * while kinds 2 to 4 hand it to the recompose helper as stored.
    */
   public final int flags;

     public CardContentLambda(Object item, int flags, int kind) {

         this.kind = kind;

         this.item = item;
         this.flags = flags;
     }

      @Override
      public final Object invoke(Object p1, Object p2) {

         switch (kind){
             case 0:
             {

                 TopScorerUiModel topScorerItem = (TopScorerUiModel) item;
                 Composer composer1 = (Composer) p1;
                 // With flags 0b10, updateChangedFlags receives 0b11; the branch returns Unit, not
                 // the callee's result.
                 TopScorerCardFooterKt.TopScorerCardFooter(topScorerItem, composer1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                 return Unit.INSTANCE;
             }
             case 1:
             {

                 HorizontalCompleteDataRowData rowData = (HorizontalCompleteDataRowData) item;
                 Composer composer = (Composer) p1;
                 HorizontalCompleteDataRowKt.HorizontalCompleteDataRow(rowData, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                 return Unit.INSTANCE;
             }
             case 2:
             {
                 QualifiersInfoData qualifiersInfoData = (QualifiersInfoData) item;
                Composer composer = (Composer) p1;
                // Cases 2 to 4 unbox the second argument, so it must be a non-null Integer, and
                // return whatever the helper returns.
                int p2Number = (Integer) p2;
                return StandingsKt.recomposeStandings(qualifiersInfoData, flags, composer, p2Number);

             }
             case 3:
             {

                 TeamLeagueStatsItem teamLeagueStatsItem = (TeamLeagueStatsItem) item;
                 Composer composer = (Composer) p1;
                 int intValue = (Integer) p2;
                 return LeagueMDStatsTeamCardKt.recomposeLeagueMDStatsTeamCard(teamLeagueStatsItem, flags, composer, intValue);

             }
             case 4:
             {

                 OverallStatsCardUiModel.MatchDayRecordCard matchDayRecordCard = (OverallStatsCardUiModel.MatchDayRecordCard) item;
                 Composer composer = (Composer) p1;
                 int n3 = (Integer) p2;
                 return MatchDayRecordCardKt.recomposeMatchDayRecordCard(matchDayRecordCard, flags, composer, n3);

             }
             default:
                 SpectatorCardModel.TopDataModel topDataModel = (SpectatorCardModel.TopDataModel) item;
                 Composer composer1 = (Composer) p1;
                 // Same mask rule as kinds 0 and 1, for any kind outside 0 to 4, including
                 // negatives.
                 SpectatorCardComponentKt.SpectatorCardTopData(topDataModel, composer1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                 return Unit.INSTANCE;

         }

      }
   }
