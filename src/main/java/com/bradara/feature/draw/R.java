package com.bradara.feature.draw;

public final class R {
}
