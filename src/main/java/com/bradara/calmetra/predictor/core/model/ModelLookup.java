/*
 * Maps an integer kind to one serializer-producing call on the model types, and returns the result
 * as a plain Object through the Kotlin Function0 interface. A caller builds one instance per kind
 * and later invokes it with no arguments, so the choice of serializer is fixed when the object is
 * created and only resolved when invoke runs. Because the return type is Object, each caller must
 * cast the result to the serializer type it expects.
 */
package com.bradara.calmetra.predictor.core.model;

import kotlin.jvm.functions.Function0;

// Dispatches to the factory selected by kind.
public final class ModelLookup implements Function0<Object> {
    /**
     * Chosen once in the constructor and never changed, so every invoke on the same instance
     * reaches the same case.
     */
    public final int kind;

    public ModelLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 28 each name one factory, and every other value, including 29 or any
        // negative number, falls to the default branch. For example, kind 99 returns
        // Session.notificationsCardStatusSerializer() exactly as kind 29 would.
        switch (kind) {
            case 0:
                return League.Type.createSerializer();
            case 1:
                return Match.predictionTypesSerializer();
            case 2:
                return Match.statusSerializer();
            case 3:
                return Match.phaseSerializer();
            case 4:
                return MatchDay.predictionTypeSerializer();
            case 5:
                return MatchDay.PredictionType.enumSerializer();
            case 6:
                return MatchWithData.childSerializer();
            case 7:
                return Menu.menuSectionListSerializer();
            case 8:
                return MessageCard.typeSerializer();
            case 9:
                return MessageCard.ctaTypeSerializer();
            case 10:
                return MessageCard.imageTypeSerializer();
            case 11:
                return PageGroup.typeSerializer();
            case 12:
                return PageGroup.itemListSerializer();
            case 13:
                return PageItem.positionSerializer();
            case 14:
                return Player.statusSerializer();
            case 15:
                return Player.lineupTypeSerializer();
            case 16:
                return Prediction.typesSerializer();
            case 17:
                return PredictionData.categorySerializer();
            case 18:
                return PredictionType.categorySerializer();
            case 19:
                return PredictionType.predictionOptionsSerializer();
            case 20:
                return PredictionType.mostPopularPredictionsSerializer();
            case 21:
                return Rule.childSerializer();
            case 22:
                return Rule.otherChildSerializer();
            case 23:
                return Rules.generalRulesSerializer();
            case 24:
                return Rules.otherRulesSerializer();
            case 25:
                return Rules.bonusRulesSerializer();
            case 26:
                return ScoresItem.groupSerializer();
            case 27:
                return Session.messageCardsSerializer();
            case 28:
                return Session.matchDaysLeaderboardSerializer();
            default:
                return Session.notificationsCardStatusSerializer();
        }
    }
}
