package com.bradara.calmetra.ui.shared.components;

public final class R {
    private R() {
    }
}
