package com.instacart.enterprise.logging

import android.annotation.SuppressLint
import android.util.Log
import timber.log.Timber
import timber.log.Timber.DebugTree

class ICLog(private val tag: String) {

    fun identify(id: String) {
        aggregateLogger.identify(id)
    }

    @SuppressLint("TimberExceptionLogging")
    fun log(level: Int, tag: String = this.tag, message: String? = null, t: Throwable? = null) {
        Timber.tag(tag).log(level, t, message)
    }

    fun i(message: String, t: Throwable? = null) = log(Log.INFO, message = message, t = t)
    fun d(message: String, t: Throwable? = null) = log(Log.DEBUG, message = message, t = t)
    fun w(message: String, t: Throwable? = null) = log(Log.WARN, message = message, t = t)
    fun e(message: String, t: Throwable? = null) = log(Log.ERROR, message = message, t = t)
    /**
     * This overload takes an explicit tag, overriding the one given to the constructor.
     */
    fun e(tag: String, message: String, t: Throwable? = null) = log(Log.ERROR, tag, message, t)

    companion object {

        const val VERBOSE = Log.VERBOSE
        const val DEBUG = Log.DEBUG
        const val INFO = Log.INFO
        const val WARN = Log.WARN
        const val ERROR = Log.ERROR
        const val ASSERT = Log.ASSERT

        private lateinit var aggregateLogger: AggregateLogger

        // Must run before identify is called, since aggregateLogger is lateinit and throws until
        // this assigns it.
        fun init(config: LoggerConfig, loggers: List<Logger>, filter: LogFilter) {
            // The debug tree is planted only for debug builds; the aggregate tree is planted in
            // every build.
            if (config.isDebugBuild) {
                Timber.plant(DebugTree())
            }
            val builder = AggregateLogger.Builder(filter)
            for (logger in loggers) {
                builder.addLogger(logger)
            }
            aggregateLogger = builder.build()
            Timber.plant(aggregateLogger)
        }
    }
}
