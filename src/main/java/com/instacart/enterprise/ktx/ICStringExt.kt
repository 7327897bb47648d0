package com.instacart.enterprise.ktx

fun String?.orIfBlank(fallback: String): String {
    // Null, empty and whitespace-only strings all yield the fallback.
    return if (this.isNullOrBlank()) {
        fallback
    } else {
        this
    }
}
