package com.bradara.mps.sdk.model;

/**
 * A language the MPS server offers for its e-mails: its code and its name.
 */
public class MPSLanguage {

    private String languageCode;
    private String name;

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
