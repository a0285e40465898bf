package com.torsano.ui.common;

import java.util.LinkedHashMap;

public final class EntryStore {
    /**
     * Iterates in insertion order; every new store starts empty.
     */
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
