package com.instacart.enterprise.start

import java.io.File
import com.getcapacitor.annotation.CapacitorPlugin
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The start: `mvn -q test -Dtest=AppStart [-Dstart.link=URL] [-Dstart.inputs=FILE]`. It launches
 * the app under Robolectric, runs each input line and prints what the screen shows after each.
 * Without inputs it is the start-up test that the test command runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingShadowWebView::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStart {
    @Test
    fun start() {
        // A blank start.link counts as none, so the app is launched with a plain MAIN intent.
        val host = StorefrontHost().start(System.getProperty("start.link")?.takeIf { it.isNotBlank() })
        // Input lines run in file order. Each one settles and prints the screen before the next
        // starts.
        System.getProperty("start.inputs")?.takeIf { it.isNotBlank() }?.let { path ->
            File(path).readLines().forEach(host::input)
        }
        assertNotNull("storefront in its container", host.storefront)
        // Every plug-in class the activity supports must be on the bridge under its annotation
        // name, or under its simple class name when that name is empty.
        for (plugin in host.activity.pluginManager.supportedPlugins()) {
            val name = plugin.getAnnotation(CapacitorPlugin::class.java).name.ifEmpty { plugin.simpleName }
            assertNotNull("plug-in $name on the bridge", host.bridge.getPlugin(name))
        }
    }
}
