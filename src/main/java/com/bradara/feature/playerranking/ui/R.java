package com.bradara.feature.playerranking.ui;

public final class R {

    public R() {
    }

    public static final class drawable {

        public drawable() {
        }
    }
}
