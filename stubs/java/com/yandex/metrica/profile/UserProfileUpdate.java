/*
 * Stand-in for AppMetrica analytics: one attribute's new value.
 */
package com.yandex.metrica.profile;

public final class UserProfileUpdate {
    final String key;
    final String value;

    UserProfileUpdate(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
