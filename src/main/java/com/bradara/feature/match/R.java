package com.bradara.feature.match;

public final class R {
}
