package com.instacart.enterprise.core

interface EnterpriseFragment {

    /**
     * Returns true if the fragment consumed the back press; false lets the caller handle it.
     */
    fun handleBackPress(): Boolean
}
