package com.bradara.mps.sdk.model;

import com.bradara.mps.sdk.ui.models.ListItem;

/**
 * A country of the MPS server's country list: its code and its name in the user's language; it
 * is an entry of the country pick lists as it is.
 */
public class MPSCountry extends ListItem {

    public MPSCountry(String code, String name) {
        super(code, name);
    }
}
