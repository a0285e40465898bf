package com.bradara.feature.core.language;

public final class R {
}
