package com.instacart.enterprise

/**
 * Application specific constants
 */
object ICAppConstants {

    /**
     * Preferences file shared by ICAppConfiguration; changing it orphans saved settings.
     */
    const val PREF_FILE_NAME = "EnterpriseConfiguration"

}
