package com.bradara.feature.draw.ui;

public final class R {

    public static final class drawable {
    }
}
