package com.instacart.design.compose.foundation

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource

/**
 * The plural form of [id] that fits [count], without formatting.
 */
@Composable
fun pluralsResource(@PluralsRes id: Int, count: Int): String = pluralStringResource(id, count)

/**
 * The plural form of [id] that fits [count], formatted with [formatArgs].
 */
@Composable
fun pluralsResource(@PluralsRes id: Int, count: Int, vararg formatArgs: Any): String =
    pluralStringResource(id, count, *formatArgs)
