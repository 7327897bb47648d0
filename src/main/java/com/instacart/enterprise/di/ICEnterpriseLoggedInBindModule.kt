package com.instacart.enterprise.di

import dagger.Module

/**
 * Empty for now; add logged-in scoped bindings here.
 */
@Module
abstract class ICEnterpriseLoggedInBindModule
