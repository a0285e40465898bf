package com.bradara.feature.eidos.ui;

public final class R {
}
