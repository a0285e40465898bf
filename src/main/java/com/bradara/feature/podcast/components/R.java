package com.bradara.feature.podcast.components;

public final class R {

    public R() {
    }
}
