package com.instacart.enterprise.storefront.impl

fun String.isParentPathOf(path: String): Boolean {
    if (this == path) return true
    val pathSegmentsParent = split("/").filter(String::isNotBlank)
    val pathSegments = path.split("/").filter(String::isNotBlank)
    // Segments are compared after dropping blanks, so "/a/b/" is a parent of "a/b/c"; a longer
    // parent can never match.
    if (pathSegmentsParent.size > pathSegments.size) {
        return false
    } else {
        return pathSegmentsParent.mapIndexed { i, it -> it == pathSegments[i] }.fold(true) { acc, b -> acc && b }
    }
}
