package com.bradara.android.friendlyBundle;

public final class R {

    public static final class drawable {
    }
}
