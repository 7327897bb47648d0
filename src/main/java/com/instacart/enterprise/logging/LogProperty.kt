package com.instacart.enterprise.logging

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LogProperty<T : Any>(private val tag: String? = null) : ReadOnlyProperty<T, ICLog> {
    @Volatile
    var log: ICLog? = null

    override fun getValue(thisRef: T, property: KProperty<*>): ICLog {
        // Two threads may each create an ICLog on first access; whichever assignment lands last is
        // kept, which is harmless since both carry the same tag.
        return log ?: ICLog(tag?.toTag() ?: thisRef.toTag()).also { log = it }
    }
}

inline fun <reified T : Any> T.logger(tag: String? = null): LogProperty<T> = LogProperty(tag)

fun Any.toTag(): String {
    val simpleName = this.javaClass.simpleName
    return simpleName.toTag()
}

/**
 * Tags of 23 characters or fewer pass unchanged. Longer ones get common words abbreviated, then
 * are cut to 23, e.g. "EnterpriseSettingsViewModel" (27) becomes "EntSettingsVM" (13).
 */
fun String.toTag(): String {
    if (this.length <= 23) {
        return this
    }
    return this.replace("Enterprise", "Ent")
        .replace("Activity", "Act")
        .replace("Fragment", "Frag")
        .replace("ViewModel", "VM")
        .replace("Controller", "Ctrl")
        .replace("Manager", "Mgr")
        .replace("Developer", "Dev")
        .replace("Adapter", "Adpr")
        .take(23)
}
