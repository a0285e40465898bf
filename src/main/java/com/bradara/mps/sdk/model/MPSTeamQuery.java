/*
 * Holds optional team search filters and renders them as a URL query. The no-arg constructor
 * defaults the language to "en". The two-argument constructor sets both values, and every other
 * filter starts as null. nationalTeam is a boxed Boolean so that "not set" stays distinct from
 * false. toURLString places the filters in a fixed order and hands the string conversion to
 * QueryStringBuilder.
 */
package com.bradara.mps.sdk.model;

import com.bradara.mps.sdk.util.QueryStringBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

public class MPSTeamQuery {
    private static final String QUERY_SPLITTER = "?";
    private static final String DEF_LANG = "en";

    private String langID;
    private Boolean nationalTeam;
    private String season;
    private String country;
    private String firstLetter;

    public MPSTeamQuery() {
        langID = DEF_LANG;
    }

    public MPSTeamQuery(String langID, boolean nationalTeam) {
        this.langID = langID;
        this.nationalTeam = nationalTeam;
    }

    public String getLangID() {
        return langID;
    }

    public void setLangID(String langID) {
        this.langID = langID;
    }

    /**
     * An unset flag reads as false here, while toURLString still passes it as null.
     */
    public boolean getNationalTeam() {
        return nationalTeam != null && nationalTeam;
    }

    public void setNationalTeam(boolean nationalTeam) {
        this.nationalTeam = nationalTeam;
    }

    /**
     * This overload is the only way to clear the flag back to null once it has been set.
     */
    public void setNationalTeam(Boolean nationalTeam) {
        this.nationalTeam = nationalTeam;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String toURLString() {
        // LinkedHashMap keeps insertion order, so parameters appear as lang, nationalTeam, season,
        // country, firstLetter. Unset filters are passed as null values for QueryStringBuilder to
        // handle.
        final Map<String, String> properties = new LinkedHashMap<>();
        properties.put("lang", langID);
        properties.put("nationalTeam", nationalTeam != null ? nationalTeam.toString() : null);
        properties.put("season", season);
        properties.put("country", country);
        properties.put("firstLetter", firstLetter);

        String query = QueryStringBuilder.toQueryString(properties);
        // The "?" prefix is added whatever QueryStringBuilder returns.
        return QUERY_SPLITTER + query;
    }
}
