package com.bradara.android.unlBundle;

public final class R {

    public static final class drawable {
    }
}
