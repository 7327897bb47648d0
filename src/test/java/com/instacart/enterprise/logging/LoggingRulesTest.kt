package com.instacart.enterprise.logging

import android.util.Log
import com.instacart.enterprise.logging.sentry.SentryConfig
import com.instacart.enterprise.logging.sentry.SentryLogger
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class LoggingRulesTest {
    private class Recording(private val loggable: Boolean) : Logger {
        override val name = "Recording"
        val lines = mutableListOf<String>()
        override fun isLoggable(tag: String?, priority: Int) = loggable
        override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
            // Only the first line is kept, since Timber appends the throwable's stack trace to the
            // message.
            lines += "$priority $tag ${message.lines().first()}"
        }
    }

    @Test
    fun tagsLongerThan23CharactersAreShortened() {
        // 20 characters fit and stay as they are.
        assertEquals("ICStorefrontFragment", "ICStorefrontFragment".toTag())
        // Longer names may be abbreviated instead of cut.
        assertEquals("EntSettingsVM", "EnterpriseSettingsViewModel".toTag())
        // Otherwise the first 23 characters are kept, the Android log tag limit.
        assertEquals("InAppBrowserSessionHand", "InAppBrowserSessionHandlerImpl".toTag())
    }

    @Test
    fun theAggregateDowngradesIgnoredThrowablesAndAsksEachLogger() {
        val ignored = IllegalStateException("ignored")
        val open = Recording(loggable = true)
        val closed = Recording(loggable = false)
        val aggregate = AggregateLogger.Builder(object : LogFilter {
            // Matched by identity, so only this very instance is ignored.
            override fun isIgnored(t: Throwable?) = t === ignored
        }).addLogger(open).addLogger(closed).build()

        Timber.plant(aggregate)
        Timber.tag("Tag").e(IllegalArgumentException(), "kept")
        Timber.tag("Tag").e(ignored, "dropped")
        // Uprooted so the global Timber forest does not carry it into other tests.
        Timber.uproot(aggregate)

        // The ignored throwable is logged at INFO with an "Ignored exception" prefix; the closed
        // logger gets neither line.
        assertEquals(listOf("${Log.ERROR} Tag kept", "${Log.INFO} Tag Ignored exception dropped"), open.lines)
        assertEquals(emptyList<String>(), closed.lines)
    }

    @Test
    fun sentryGetsEventsFromWarningAndBreadcrumbsFromInfo() {
        val events = mutableListOf<SentryEvent>()
        val breadcrumbs = mutableListOf<Breadcrumb>()
        Sentry.init { options ->
            options.dsn = "http://key@localhost:9/1"
            options.beforeSend = io.sentry.SentryOptions.BeforeSendCallback { event, _ -> events += event; null }
            options.beforeBreadcrumb = io.sentry.SentryOptions.BeforeBreadcrumbCallback { breadcrumb, _ -> breadcrumbs += breadcrumb; null }
        }
        val logger = SentryLogger(RuntimeEnvironment.getApplication(), SentryConfig("", "test", "app"))
        listOf(Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT).forEach { logger.log(it, "Tag", "p$it", null) }
        Sentry.close()

        // WARN, ERROR and ASSERT map to WARNING, ERROR and FATAL events; DEBUG and INFO make no
        // event.
        assertEquals(listOf(SentryLevel.WARNING, SentryLevel.ERROR, SentryLevel.FATAL), events.map { it.level })
        // The Timber tag travels as the event tag "TimberTag".
        assertEquals(listOf("Tag"), events.map { it.getTag("TimberTag") }.distinct())
        assertEquals(listOf("p${Log.WARN}", "p${Log.ERROR}", "p${Log.ASSERT}"), events.map { it.message?.formatted })
        // Breadcrumbs start one level lower, at INFO.
        assertEquals(listOf(SentryLevel.INFO, SentryLevel.WARNING, SentryLevel.ERROR, SentryLevel.FATAL), breadcrumbs.map { it.level })
    }
}
