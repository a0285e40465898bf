package com.bradara.feature.match.ui;

public final class R {

    public static final class drawable {}
}
