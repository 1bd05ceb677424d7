package com.alvolix.tracking.core;

/**
 * How the user logged in, reported with onUserLoginSuccess. Recorded lower-cased, e.g.
 * "password".
 */
public enum LoginEvent2 {
    PASSWORD;

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
