/*
 * Acts as a zero-argument Kotlin function whose invoke returns the result of one of 30 static
 * methods on the bracket model classes. An int fixed at construction picks the method. Each caller
 * builds an instance with the kind it needs and calls invoke when it wants the value. invoke calls
 * the chosen method again on every call and keeps no state of its own, so any caching is up to the
 * model class or the caller.
 */
package app.bracket.factories;

import com.bradara.calmetra.bracket.core.model.League;
import com.bradara.calmetra.bracket.core.model.Menu;
import com.bradara.calmetra.bracket.core.model.MessageCard;
import com.bradara.calmetra.bracket.core.model.PageGroup;
import com.bradara.calmetra.bracket.core.model.PageItem;
import com.bradara.calmetra.bracket.core.model.Phase;
import com.bradara.calmetra.bracket.core.model.PointsBreakdown;
import com.bradara.calmetra.bracket.core.model.PointsPhase;
import com.bradara.calmetra.bracket.core.model.PointsSlot;
import com.bradara.calmetra.bracket.core.model.PromoCardExtraParam;
import com.bradara.calmetra.bracket.core.model.Question;
import com.bradara.calmetra.bracket.core.model.Rule;
import com.bradara.calmetra.bracket.core.model.RuleQualification;
import com.bradara.calmetra.bracket.core.model.Season;
import com.bradara.calmetra.bracket.core.model.Slot;
import com.bradara.calmetra.bracket.core.model.SlotInfo;

import kotlin.jvm.functions.Function0;

public final class BracketModelFactory implements Function0 {
    /**
     * Picks the branch in invoke. Values 0 to 28 map to explicit cases, and every other value,
     * including negatives, falls to the default. The field is final, so one instance always yields
     * from the same method.
     */
    public final int kind;

    public BracketModelFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: new BracketModelFactory(12).invoke() returns
        // PointsBreakdown.phasesSerializer(). Kind 27 reaches Slot.Type.typeSerializer() on the
        // nested type, not one of Slot's own methods.
        switch (this.kind) {
            case 0:
                return League.leaderboardSerializer();
            case 1:
                return League.playingMembersSerializer();
            case 2:
                return League.Type.typeSerializer();
            case 3:
                return Menu.itemsSerializer();
            case 4:
                return MessageCard.typesSerializer();
            case 5:
                return MessageCard.targetTypesSerializer();
            case 6:
                return MessageCard.imageTypesSerializer();
            case 7:
                return PageGroup.itemsSerializer();
            case 8:
                return PageGroup.pagesSerializer();
            case 9:
                return PageItem.contentSerializer();
            case 10:
                return Phase.slotsSerializer();
            case 11:
                return Phase.matchesSerializer();
            case 12:
                return PointsBreakdown.phasesSerializer();
            case 13:
                return PointsPhase.slotsSerializer();
            case 14:
                return PointsSlot.pointsSerializer();
            case 15:
                return PromoCardExtraParam.valuesSerializer();
            case 16:
                return Question.answersSerializer();
            case 17:
                return Question.optionsSerializer();
            case 18:
                return Question.Category.categorySerializer();
            case 19:
                return Rule.qualificationsSerializer();
            case 20:
                return RuleQualification.qualificationSerializer();
            case 21:
                return Season.phasesSerializer();
            case 22:
                return Season.leaguesSerializer();
            case 23:
                return Season.rulesSerializer();
            case 24:
                return Slot.teamsSerializer();
            case 25:
                return Slot.infoSerializer();
            case 26:
                return Slot.typesSerializer();
            case 27:
                return Slot.Type.typeSerializer();
            case 28:
                return SlotInfo.statusSerializer();
            // Reached by kind 29 and by any value outside 0 to 28, so a mistyped kind quietly
            // yields SlotInfo.teamsSerializer() instead of failing.
            default:
                return SlotInfo.teamsSerializer();
        }
    }
}
