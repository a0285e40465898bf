package com.bradara.feature.core.themesetup;

public final class R {
}
