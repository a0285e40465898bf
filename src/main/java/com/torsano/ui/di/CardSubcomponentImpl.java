/*
 * Holds the inputs for one card's dependency scope: the parent component, a card id and an extras
 * map. It also keeps a default value that is created lazily and then cached.
 */
package com.torsano.ui.di;

import com.torsano.ui.DefaultProvider;
import com.torsano.ui.di.compose.card.CardComponentHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.HashMap;

public final class CardSubcomponentImpl implements CardComponentHolder {
    public final DaggerStorytellerComponent component;

    public final String cardId;

    public final HashMap extras;

    public final Provider defaultValue;

    public CardSubcomponentImpl(
        DaggerStorytellerComponent component, String cardId, HashMap extras) {

      this.component = component;
        this.cardId = cardId;
        this.extras = extras;
        // DoubleCheck wraps the singleton provider so the value is fetched on the first get() and
        // reused afterwards by this holder.
        this.defaultValue = DoubleCheck.provider(Providers.asDaggerProvider(DefaultProvider.INSTANCE));
    }

}
