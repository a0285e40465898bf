package com.bradara.feature.topscorer.ui;

public final class R {
}
