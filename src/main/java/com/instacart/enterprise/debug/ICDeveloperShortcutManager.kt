package com.instacart.enterprise.debug

import android.content.Context

/**
 * Owns the developer-menu shortcut; nothing publishes it in this build.
 */
class ICDeveloperShortcutManager(val context: Context)
