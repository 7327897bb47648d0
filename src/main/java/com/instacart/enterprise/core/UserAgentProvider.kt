package com.instacart.enterprise.core

interface UserAgentProvider {

    /**
     * Returns the User-Agent string; bound to ICEnterpriseUserAgentProvider in
     * ICEnterpriseMainModule.
     */
    fun generateUserAgent(): String
}
