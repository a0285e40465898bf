package com.bradara.feature.eventcompanion.api;

public final class R {
    public R() {
    }
}
