package com.instacart.enterprise

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.instacart.enterprise.logging.AggregateLogger
import com.microsoft.appcenter.AppCenter
import com.urbanairship.UAirship
import io.branch.referral.Branch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @Test
    fun theApplicationStartsEachService() {
        // No application is set in @Config, so the real application class ran its startup before
        // this line.
        val app = RuntimeEnvironment.getApplication() as ICEnterpriseApplication

        assertTrue(Timber.forest().any { it is AggregateLogger })
        assertTrue(AppCenter.isConfigured())
        assertTrue(UAirship.shared().pushManager.userNotificationsEnabled)
        assertNotNull(UAirship.shared().channel.id)
        assertNotNull(Branch.getInstance())

        // Each shortcut opens the app's own launch intent.
        val shortcut = { id: String -> ShortcutInfoCompat.Builder(app, id).setShortLabel(id).setIntent(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).build() }
        ShortcutManagerCompat.setDynamicShortcuts(app, listOf(shortcut("developerMenu"), shortcut("cart")))
        // init leaves "cart" and removes "developerMenu".
        app.shortcutManager.init()
        assertEquals(listOf("cart"), ShortcutManagerCompat.getDynamicShortcuts(app).map { it.id })
    }
}
