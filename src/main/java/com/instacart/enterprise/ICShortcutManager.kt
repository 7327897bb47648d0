package com.instacart.enterprise

import android.content.Context

import androidx.core.content.pm.ShortcutManagerCompat

import com.instacart.client.core.di.shared.ApplicationContext
import com.instacart.client.di.ApplicationScope
import com.instacart.enterprise.debug.ICDeveloperShortcutManager

import javax.inject.Inject

@ApplicationScope
class ICShortcutManager @Inject constructor(@ApplicationContext val context: Context) {
    /**
     * Clears any previously published developer-menu shortcut by its id; removing an absent id is
     * harmless.
     */
    fun init() {
        ShortcutManagerCompat.removeDynamicShortcuts(context, listOf(SHORTCUT_DEBUG_MENU))
    }

    @Inject
    lateinit var developerShortcut: ICDeveloperShortcutManager

    private companion object {
        const val SHORTCUT_DEBUG_MENU = "developerMenu"
    }
}
