/*
 * A Kotlin one-argument function that maps a network response using the index fixed at
 * construction: 0 and 1 extract translations from a TranslationsResponseModel through the feed or
 * card helper, and any other index turns a LoginResponseE into user data.
 */
package com.bradara.calmetra.quizcore.core.data.remote.datasource_impl;

import com.bradara.calmetra.quizcore.core.data.model.TranslationsResponseModel;
import com.bradara.calmetra.quizcore.core.data.model.auth.LoginResponseE;

import kotlin.jvm.functions.Function1;

public final class ResponseMapper implements Function1 {
    public final int index;

    public ResponseMapper(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast without a check, so the wrong response type for the index throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                return FeedNetworkDataSourceImpl$getTranslations$2.extractTranslations((TranslationsResponseModel) obj);
            case 1:
                return GHCardNetworkDataSourceImpl$fetchGHCardTranslation$2.extractCardTranslations((TranslationsResponseModel) obj);
            default:
                return SessionNetworkDataSourceImpl$login$2.toUserData((LoginResponseE) obj);
        }
    }
}
