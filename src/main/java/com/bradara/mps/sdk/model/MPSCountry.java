package com.bradara.mps.sdk.model;

/**
 * A country of the MPS server's country list: its code and its name in the user's language.
 */
public class MPSCountry {

    private String code;
    private String name;

    public MPSCountry(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
