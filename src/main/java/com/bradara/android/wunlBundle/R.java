package com.bradara.android.wunlBundle;

public final class R {

    public static final class drawable {
    }

}
