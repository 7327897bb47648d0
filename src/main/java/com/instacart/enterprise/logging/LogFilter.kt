package com.instacart.enterprise.logging

interface LogFilter {
    fun isIgnored(t: Throwable?): Boolean

    companion object {
        /**
         * Ignores nothing, so every throwable is logged at its own priority.
         */
        val NO_FILTER: LogFilter = object : LogFilter {
            override fun isIgnored(t: Throwable?): Boolean {
                return false
            }
        }
    }
}
