package com.bradara.feature.storyteller.components;

public final class R {

    public static final class drawable {
    }
}
