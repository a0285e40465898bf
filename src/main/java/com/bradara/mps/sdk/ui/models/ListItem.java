package com.bradara.mps.sdk.ui.models;

import java.io.Serializable;

/**
 * One entry of a pick list (a country, team or club): the code the MPS server knows it by and
 * the name the screens show. Serializable, because the pick dialogs carry maps of them in their
 * arguments and results. toString is the name, which the list adapters show and filter on.
 */
public class ListItem implements Serializable {

    private final String code;
    private final String name;

    public ListItem(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
