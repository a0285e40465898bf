package com.bradara.feature.topscorer;

public final class R {
}
