package com.instacart.enterprise.core.config

/**
 * Both lists default to empty, so a config without domains needs no arguments.
 */
data class KnownDomains(
    val platformDomains: List<String> = emptyList(),
    val cmsDomains: List<String> = emptyList()
)
