package com.solnevik.comon;

public final class R {
    private R() {
    }
}
