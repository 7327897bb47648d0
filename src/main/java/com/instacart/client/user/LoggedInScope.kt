package com.instacart.client.user

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * Dagger scope annotation for bindings tied to a logged-in session.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LoggedInScope
