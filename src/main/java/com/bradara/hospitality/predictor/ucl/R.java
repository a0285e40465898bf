package com.bradara.hospitality.predictor.ucl;

public final class R {

    public static final class drawable {
    }
}
