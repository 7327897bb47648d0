package com.instacart.enterprise.storefront.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Runtime retention is what javax.inject scopes expect. Scoped bindings share one instance per
 * component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class StorefrontScope
