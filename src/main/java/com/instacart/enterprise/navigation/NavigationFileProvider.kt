package com.instacart.enterprise.navigation

import java.io.IOException
import java.io.InputStream

/**
 * Supplies the raw navigation configuration; this code does not close the returned stream.
 */
interface NavigationFileProvider {
  @Throws(IOException::class)
  fun navigationConfigFile(): InputStream
}
