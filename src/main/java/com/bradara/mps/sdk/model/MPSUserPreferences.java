package com.bradara.mps.sdk.model;

import java.util.List;

/**
 * A signed-in user's preferences as MPSPreferencesFragment shows and saves them. The server sends
 * the newsletters and partners' marketing offers as objects; a save sends the checked ones' ids
 * instead, with the object lists set to null. preferredLanguage is a language code.
 */
public class MPSUserPreferences {

    private List<MPSNewsletter> newsletterList;
    private List<MPSMarketing> marketingInfoList;
    private List<String> newslettersIdsList;
    private List<String> marketingInfoIdsList;
    private String teamName;
    private String preferredLanguage;

    public List<MPSNewsletter> getNewsletterList() {
        return newsletterList;
    }

    public void setNewsletterList(List<MPSNewsletter> newsletterList) {
        this.newsletterList = newsletterList;
    }

    public List<MPSMarketing> getMarketingInfoList() {
        return marketingInfoList;
    }

    public void setMarketingInfoList(List<MPSMarketing> marketingInfoList) {
        this.marketingInfoList = marketingInfoList;
    }

    public List<String> getNewslettersIdsList() {
        return newslettersIdsList;
    }

    public void setNewslettersIdsList(List<String> newslettersIdsList) {
        this.newslettersIdsList = newslettersIdsList;
    }

    public List<String> getMarketingInfoIdsList() {
        return marketingInfoIdsList;
    }

    public void setMarketingInfoIdsList(List<String> marketingInfoIdsList) {
        this.marketingInfoIdsList = marketingInfoIdsList;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }
}
