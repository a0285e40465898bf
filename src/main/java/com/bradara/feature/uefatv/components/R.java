package com.bradara.feature.uefatv.components;

public final class R {
}
