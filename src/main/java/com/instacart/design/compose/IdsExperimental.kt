package com.instacart.design.compose

/**
 * Marks an API as experimental.
 */
annotation class IdsExperimental
