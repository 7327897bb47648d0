package com.instacart.client.core.di.shared

import javax.inject.Scope

/**
 * Retained at runtime so the injection framework can read it by reflection.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
