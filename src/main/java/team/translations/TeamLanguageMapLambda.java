/*
 * Produces one language-keyed map for a Team, with the id choosing which TeamTranslations map to
 * read. The chosen map is passed with Language.class to Validator.buildValidEnumMap. A missing
 * piece yields an empty map instead of null. Each call reads team.translations again, so the
 * result follows the field's value at the time of the call.
 */
package team.translations;

import com.bradara.feature.common.api.competition.models.team.Team;
import com.bradara.feature.common.api.competition.models.team.TeamTranslations;
import com.bradara.feature.common.datamodels.general.Language;
import com.bradara.feature.common.datamodels.general.Validator;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class TeamLanguageMapLambda implements Function0 {
    public final int lambdaId;
    public final Team team;

    public TeamLanguageMapLambda(Team team, int block) {
        this.lambdaId = block;
        this.team = team;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Map map;
        // Id 0 reads displayTeamCode, id 1 reads displayName, and every other id, negatives
        // included, reads countryName.
        switch(this.lambdaId) {
            case 0: {
                TeamTranslations translations = this.team.translations;
                if(translations != null) {
                    // Here the source map goes straight to buildValidEnumMap with no null check of
                    // its own, unlike the other two branches.
                    map = Validator.INSTANCE.buildValidEnumMap(translations.displayTeamCode, Language.class);
                    if(map != null) {
                        return map;
                    }
                }
                // Reached when translations is null or buildValidEnumMap returns null, so this
                // branch never returns null.
                return MapsKt.emptyMap();
            }
            case 1: {
                TeamTranslations translations = this.team.translations;
                if(translations != null) {
                    Map displayName = translations.displayName;
                    if(displayName != null) {
                        map = Validator.INSTANCE.buildValidEnumMap(displayName, Language.class);
                        if(map != null) {
                            return map;
                        }
                    }
                }
                // Three ways lead here: null translations, a null displayName, or a null result
                // from buildValidEnumMap.
                return MapsKt.emptyMap();
            }
            default: {
                TeamTranslations translations = this.team.translations;
                if(translations != null) {
                    Map countryName = translations.countryName;
                    if(countryName != null) {
                        map = Validator.INSTANCE.buildValidEnumMap(countryName, Language.class);
                        if(map != null) {
                            return map;
                        }
                    }
                }
                // Same three fallbacks as the displayName branch, applied to countryName.
                return MapsKt.emptyMap();
            }
        }
    }
}
