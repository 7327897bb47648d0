package com.instacart.client.core.di

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import com.instacart.client.components.ICDependencyProvider
import kotlin.reflect.KClass

inline fun <reified T> Context.findDependency(): T? {
  return findDependency(T::class.java.name)
}

fun <T> Context.findDependency(name: String): T? {
  return findDependencyInternal(this, name)
}

fun <T: Any> Context.getDependency(claz: KClass<T>): T {
  val name: String = claz.java.name
  return getDependency(name)
}

fun <T> Context.getDependency(claz: Class<T>): T {
  val name: String = claz.name
  return getDependency(name)
}

/**
 * Throws IllegalStateException when no provider in the context chain has the name.
 */
fun <T> Context.getDependency(name: String): T {
  return findDependencyInternal(this, name)
    ?: error("Component of $name not found!")
}

/**
 * Resolution starts from the host activity, so this throws if the fragment is not attached.
 */
fun <T: Any> Fragment.getDependency(claz: KClass<T>): T {
  return requireActivity().getDependency(claz)
}

fun <T> Fragment.getDependency(claz: Class<T>): T {
  return requireActivity().getDependency(claz)
}

fun <T> Fragment.getDependency(name: String): T {
  return requireActivity().getDependency(name)
}

private fun <T> checkIfProviderAndFindDependency(context: Context, name: String): T? {
  val provider = context as? ICDependencyProvider
  return if (provider != null) {
    provider.findComponent(name)
  } else {
    null
  }
}

// Walks down the ContextWrapper chain; the innermost context falls back to its application context.
private fun <T> findDependencyInternal(context: Context, name: String): T? {
  // Each context in the wrapper chain is checked before unwrapping, so the outermost provider
  // wins.
  var context = context
  while (true) {
    val component = checkIfProviderAndFindDependency<T>(context, name)
    if (component != null) {
      return component
    }
    if (context !is ContextWrapper) {
      // Only the innermost non-wrapper context falls back to its application context.
      return checkIfProviderAndFindDependency(context.applicationContext, name)
    }
    context = context.baseContext
  }
}
