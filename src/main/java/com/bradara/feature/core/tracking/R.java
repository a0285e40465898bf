package com.bradara.feature.core.tracking;

public final class R {

    public static final class string {
    }
}
