/*
 * A Kotlin zero-argument function that returns a DAO from the wrapped LibDatabase_Impl, choosing
 * which by the index fixed at construction.
 */
package com.bradara.calmetra.quizcore.core.data.local;

import kotlin.jvm.functions.Function0;

public final class LibDatabaseProvider implements Function0 {
    public final int index;
    public final LibDatabase_Impl database;

    public LibDatabaseProvider(LibDatabase_Impl libDatabase_Impl, int i) {
        this.index = i;
        this.database = libDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return LibDatabase_Impl.createConfigDao(this.database);
            // Any index other than 0, negatives included, yields the translation DAO.
            default:
                return LibDatabase_Impl.createTranslationDao(this.database);
        }
    }
}
