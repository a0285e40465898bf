/*
 * Holds the selected competition and season in a lazily created singleton, and maps competition
 * ids to short names and season strings. Changing the selection through setup clears the cached
 * game availability and re-initialises tracking.
 */
package com.bradara.gaminghubrncorelibrary.service;

import com.bradara.gaminghubrncorelibrary.tracking.CalmeTraTracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CalmeTraCompetitionManager {

    public static final int COMPETITION_UCL = 1;
    public static final int COMPETITION_EURO = 3;
    public static final int COMPETITION_UEL = 14;

    public static final String COMPETITION_UCL_NAME = "ucl";
    public static final String COMPETITION_EURO_NAME = "euro";
    public static final String COMPETITION_UEL_NAME = "uel";

    public static final String SEASON_CURRENT = "current";

    /**
     * Source-retained marker annotations with no members; they document intended values but
     * enforce nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Competition {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface CompetitionName {}

    private static CalmeTraCompetitionManager instance;

    private int competition = CalmeTraCompetitionManager.COMPETITION_UCL;
    private String season = CalmeTraCompetitionManager.SEASON_CURRENT;

    public static CalmeTraCompetitionManager getInstance() {
        if (instance == null) {
            instance = new CalmeTraCompetitionManager();
        }
        return instance;
    }

    /**
     * Invalidation runs before the fields change, and tracking is re-initialised after them.
     */
    public void setup(@Competition int competition, String season) {
        CalmeTraAvailabilityManager.invalidate();

        this.competition = competition;
        this.season = season;

        CalmeTraTracking.init();
    }

    @Competition
    public int getCompetition() {
        return competition;
    }

    public String getSeason() {
        return season;
    }

    @CompetitionName
    public static String getCompetitionName(@Competition int competition) {
        // Unknown ids fall through to the UCL name; for example, 2 returns "ucl".
        switch (competition) {
            case COMPETITION_EURO:
                return COMPETITION_EURO_NAME;
            case COMPETITION_UEL:
                return COMPETITION_UEL_NAME;
            case COMPETITION_UCL:
            default:
                return COMPETITION_UCL_NAME;
        }
    }

    public static String getCompetitionSeason(@Competition int competition) {
        // The Euro id gets one fixed season string, and every other id, including unknown ones,
        // gets the other.
        return competition == CalmeTraCompetitionManager.COMPETITION_EURO ? "2020" : "2021";
    }
}
