package com.velnodex.admanagement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Placeholder ad breaks that could not be filled, kept while no observer is attached so that the
 * first observer added is told of them.
 */
public final class UnresolvedBreakErrors {
    public final List<Error> errors = new CopyOnWriteArrayList<>();

    public void addError(Error error) {
        errors.add(error);
    }

    /** One unresolved break. */
    public static final class Error {
        public final long time = System.currentTimeMillis();
    }
}
