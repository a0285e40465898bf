package com.bradara.feature.podcast.data;

public final class R {

    public R() {
    }
}
