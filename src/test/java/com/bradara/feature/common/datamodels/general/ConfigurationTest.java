/*
 * Checks how Configuration picks a competition name from its table of NameByPhase entries keyed by
 * year. The helper fixes every other constructor argument, so only that table varies, and every
 * name is an English-only map built by en.
 */
package com.bradara.feature.common.datamodels.general;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ConfigurationTest {
    private static Map<Language, String> en(String name) {
        return Collections.singletonMap(Language.EN, name);
    }

    private static Configuration configuration(Map<String, NameByPhase> names) {
        return new Configuration(names, "UCL", "1", null, null, null, null, null,
                Collections.singletonList("MALE"), "CLUB");
    }

    @Test
    public void competitionNamePrefersTheYearsPhaseThenTheDefaultYearsPhase() {
        Map<String, NameByPhase> names = new HashMap<>();
        names.put(Configuration.DEFAULT_YEAR, new NameByPhase(en("League"), null, en("Qualifiers"), null));
        names.put("2024", new NameByPhase(en("League 2024"), null, null, en("Finals 2024")));
        Configuration configuration = configuration(names);

        // Phase matching ignores case.
        assertEquals(en("Finals 2024"), configuration.competitionName("2024", "tournament"));
        // The 2024 entry has no qualifying name, so the default year's qualifying name wins over
        // the 2024 entry's first name.
        assertEquals(en("Qualifiers"), configuration.competitionName("2024", "QUALIFYING"));
        assertEquals(en("League 2024"), configuration.competitionName("2024", null));
        // With no 2030 entry and no default prequalifying name, the default year's first name is
        // the last fallback.
        assertEquals(en("League"), configuration.competitionName("2030", "PREQUALIFYING"));
        assertEquals(en("League"), configuration.competitionName(null, "unknown"));
    }

    @Test
    public void competitionNameWithoutDefaultYearIsEmptyEnglishName() {
        Configuration configuration = configuration(Collections.emptyMap());

        assertEquals(en(""), configuration.competitionName(null, null));
    }
}
