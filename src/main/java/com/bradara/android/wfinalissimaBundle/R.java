package com.bradara.android.wfinalissimaBundle;

public final class R {

    public static final class drawable {
    }

}
