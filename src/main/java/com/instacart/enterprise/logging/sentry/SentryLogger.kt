package com.instacart.enterprise.logging.sentry

import android.content.Context
import android.util.Log
import com.instacart.enterprise.logging.Logger
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.Message
import io.sentry.protocol.User

/**
 * @property [context] Android context
 * @property [config] Sentry configurations
 * @see [config] SentryConfig
 * */
class SentryLogger(
  private val context: Context,
  private val config: SentryConfig,
) : Logger {

  override val name: String = "Sentry"

  override fun initialize() {
    SentryAndroid.init(context) { options ->
      options.dsn = config.dsn
      options.environment = config.environment
    }
  }

  override fun identify(id: String) {
    Sentry.setUser(User().also { it.id = id })
  }

  /**
   * Captures the event before adding the breadcrumb, so a message never shows as a breadcrumb on
   * its own event.
   */
  override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
    val sentryLevel = sentryLevel(priority)
    captureEvent(sentryLevel, tag, message, throwable)
    addBreadcrumb(sentryLevel, message)
  }

  // Maps android.util.Log priorities to Sentry levels
  private fun sentryLevel(priority: Int): SentryLevel = when (priority) {
    Log.INFO -> SentryLevel.INFO
    Log.WARN -> SentryLevel.WARNING
    Log.ERROR -> SentryLevel.ERROR
    Log.ASSERT -> SentryLevel.FATAL
    else -> SentryLevel.DEBUG
  }

  /**
   * Relies on SentryLevel declaring its constants from least to most severe, so ordinal order
   * matches severity.
   */
  private fun isLoggable(level: SentryLevel, minLevel: SentryLevel): Boolean = level.ordinal >= minLevel.ordinal

  private fun captureEvent(sentryLevel: SentryLevel, tag: String?, msg: String, tr: Throwable?) {
    // Only WARNING and above become events, so INFO and DEBUG never reach Sentry as issues.
    if (isLoggable(sentryLevel, MIN_EVENT_LEVEL)) {
      val event = SentryEvent().apply {
        level = sentryLevel
        tr?.let { _ -> throwable = tr }
        message = Message().also { it.formatted = msg }
        // A null tag leaves the event without the TimberTag tag instead of setting an empty value.
        tag?.let { setTag(TAG_TIMBER, tag) }
        logger = config.loggerCategory
      }
      Sentry.captureEvent(event)
    }
  }

  private fun addBreadcrumb(sentryLevel: SentryLevel, msg: String) {
    // INFO and above are kept as breadcrumbs, so a WARNING or worse log both sends an event and
    // records a breadcrumb.
    if (isLoggable(sentryLevel, MIN_BREADCRUMB_LEVEL)) {
      val breadcrumb = Breadcrumb().also {
        it.level = sentryLevel
        it.category = config.loggerCategory
        it.message = msg
      }
      Sentry.addBreadcrumb(breadcrumb)
    }
  }

  companion object {
    private const val TAG_TIMBER = "TimberTag"

    private val MIN_EVENT_LEVEL = SentryLevel.WARNING
    private val MIN_BREADCRUMB_LEVEL = SentryLevel.INFO
  }
}
