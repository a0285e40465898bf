/*
 * Wraps two static TranslationDao_Impl lookups as one-argument functions over an SQLiteConnection,
 * capturing two strings and the DAO. invoke passes first, second, the DAO and the cast connection,
 * in that order, to the lookup classId picks.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class TranslationDaoInvoker implements Function1 {
    public final int classId;
    /**
     * Always passed ahead of second. The constructor takes both strings before the DAO and takes
     * classId last.
     */
    public final String first;
    public final String second;
    public final TranslationDao_Impl dao;

    public TranslationDaoInvoker(String str, String str2, TranslationDao_Impl translationDao_Impl, int i) {
        this.classId = i;
        this.first = str;
        this.second = str2;
        this.dao = translationDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 selects getByLanguageAndType; any other value runs getFlowByLanguageAndType with
        // the same arguments.
        switch (this.classId) {
            case 0:
                return TranslationDao_Impl.getByLanguageAndType(this.first, this.second, this.dao, (SQLiteConnection) obj);
            default:
                return TranslationDao_Impl.getFlowByLanguageAndType(this.first, this.second, this.dao, (SQLiteConnection) obj);
        }
    }
}
