package com.bradara.feature.core.utils;

public final class R {

    public static final class dimen {
    }
}
