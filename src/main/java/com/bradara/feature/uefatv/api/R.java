package com.bradara.feature.uefatv.api;

public final class R {
    public static final class string {
    }
}
