package com.bradara.feature.pollgames.ui;

public final class R {

    public final static class raw {
    }
}
