package com.bradara.feature.eidos;

public final class R {

    public static final class style {
    }
}
