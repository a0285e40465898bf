/*
 * Dagger factory that returns a brand-new, empty EntryStore on each get().
 */
package com.torsano.ui.common;

import dagger.internal.Factory;

public final class StoreFactory implements Factory {
    @Override
    public final Object get() {
        return new EntryStore();
    }
}
