package com.bradara.hospitality.predictor.core;

public final class R {

    public static final class drawable {
    }

    public static final class string {
    }
}
