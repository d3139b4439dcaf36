/*
 * Holds the single PrefsStore, created lazily when getInstance first touches this class.
 */
package com.torrovel.common_lib.client.common.prefs;

class PrefsHolder {
    static final PrefsStore instance = new PrefsStore();
}
