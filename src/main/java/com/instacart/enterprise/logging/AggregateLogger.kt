package com.instacart.enterprise.logging

import android.util.Log
import java.util.Date
import timber.log.Timber

class AggregateLogger(private val loggers: List<Logger>, private val filter: LogFilter) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        loggers.forEach { logger ->
            val isIgnored = filter.isIgnored(t)
            if (logger.isLoggable(tag, priority)) {
                // Ignored throwables are still sent, but downgraded to INFO with the message
                // prefixed, so they stay visible without raising the original priority.
                if (isIgnored) {
                    logger.log(Log.INFO, tag, "Ignored exception $message", t)
                } else {
                    logger.log(priority, tag, message, t)
                }
            }
        }
    }

    fun identify(id: String) {
        loggers.forEach { it.identify(id) }
    }

   /**
    * Loggers are initialized as they are added, before build, so each one is ready when the
    * aggregate is planted.
    */
   class Builder(private val filter: LogFilter = LogFilter.NO_FILTER) {
        private val loggers = mutableListOf<Logger>()

        fun addLogger(logger: Logger): Builder {
            logger.initialize()
            loggers += logger
            // This goes through Timber, so it reaches only trees already planted at that moment,
            // not the aggregate being built.
            Timber.d("${logger.name} initialized at: ${Date()}.")
            return this
        }

        fun build(): AggregateLogger {
            return AggregateLogger(loggers, filter)
        }
    }
}
