/*
 * Function0 click handler that passes one stored episode item to an item-click callback and
 * returns Unit.INSTANCE, discarding whatever the callback returns.
 */
package com.bradara.feature.podcast.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EpisodeItemClickLambda implements Function0 {

    public final int kind;
    public final Function1 onItemClick;
    public final EpisodeItem item;

    public EpisodeItemClickLambda(Function1 onItemClick, EpisodeItem episodeItem, int type) {
        this.kind = type;
        this.onItemClick = onItemClick;
        this.item = episodeItem;
    }

    @Override
    public final Object invoke() {
        // Both kinds run the same call, so every kind value gives the same click behaviour.
        switch (this.kind) {
            case 0:
                this.onItemClick.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.onItemClick.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
