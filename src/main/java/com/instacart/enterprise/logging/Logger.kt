package com.instacart.enterprise.logging

/**
 * A custom logger interface.
 */
interface Logger {

    /**
     * Used in the initialization message printed when the logger is added to the aggregate.
     */
    val name: String

    fun identify(id: String) {
    }

    /**
     * Initializes the logger.
     */
    fun initialize() {
    }

    /**
     * Whether or not a message should be logged with the provided tag and level.
     *
     * @param tag the logging tag.
     * @param priority the logging level.
     *
     * @return true if logging should occur, false otherwise.
     */
    fun isLoggable(tag: String?, priority: Int): Boolean {
        // By default every tag and priority is accepted; override to drop messages per logger.
        return true
    }

    /**
     * Logs a log message and/or exception.
     * Messages can be logged along with an exception.
     *
     * @param priority the logging level.
     * @param tag the logging tag.
     * @param message the message to log.
     * @param throwable the exception to log.
     */
    fun log(priority: Int, tag: String?, message: String, throwable: Throwable?)
}
