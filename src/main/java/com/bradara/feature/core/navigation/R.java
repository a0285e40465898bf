package com.bradara.feature.core.navigation;

public final class R {
}
