package com.instacart.client.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * Dagger scope annotation; runtime retention keeps it visible to reflection.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
