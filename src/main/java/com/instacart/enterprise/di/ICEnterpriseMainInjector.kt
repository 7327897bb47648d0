package com.instacart.enterprise.di

import com.instacart.enterprise.ICEnterpriseMainActivity

interface ICEnterpriseMainInjector {
    /**
     * Call it from the main activity once the main component has been built.
     */
    fun inject(enterpriseMainActivity: ICEnterpriseMainActivity)
}
