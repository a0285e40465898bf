package com.bradara.feature.hospitality.components;

public final class R {
}
