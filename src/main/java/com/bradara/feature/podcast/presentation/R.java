package com.bradara.feature.podcast.presentation;

public final class R {

    public R() {
    }
}
