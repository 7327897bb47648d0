package com.instacart.client.persistence

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads and writes single values of one named preferences file.
 */
class ICSharedPreferencesWrapper(context: Context, name: String) {
    /**
     * Every wrapper opened with the same name reads and writes the same file, and MODE_PRIVATE
     * limits that file to this app.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun putString(key: String, value: String?) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Null when no set is stored under the key.
     */
    fun getStringSet(key: String): Set<String>? = preferences.getStringSet(key, null)

    fun putStringSet(key: String, value: Set<String>) {
        preferences.edit().putStringSet(key, value).apply()
    }
}
