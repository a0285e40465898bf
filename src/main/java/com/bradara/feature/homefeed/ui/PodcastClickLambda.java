/*
 * Turns a podcast card click into a no-argument callback. It passes the card's id and title, in
 * that order, to a two-argument onClick.
 */
package com.bradara.feature.homefeed.ui;

import com.bradara.feature.homefeed.ui.models.PodcastCardUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PodcastClickLambda implements Function0 {
    public final int kind;
    public final Function2 onClick;
    public final PodcastCardUiModel podcastCardUiModel;

    public PodcastClickLambda(Function2 onClick, PodcastCardUiModel podcastCardUiModel, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.podcastCardUiModel = podcastCardUiModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PodcastCardUiModel podcastCardUiModel = this.podcastCardUiModel;
        Function2 onClick = this.onClick;
        // Both branches read id and title at invoke time and make the same call, so every kind
        // value behaves the same way.
        switch (kind) {
            case 0:
                String id = podcastCardUiModel.id;
                String title = podcastCardUiModel.title;
                onClick.invoke(id, title);
                return Unit.INSTANCE;
            default:
                String podcastId = podcastCardUiModel.id;
                String podcastTitle = podcastCardUiModel.title;
                onClick.invoke(podcastId, podcastTitle);
                return Unit.INSTANCE;
        }
    }
}
