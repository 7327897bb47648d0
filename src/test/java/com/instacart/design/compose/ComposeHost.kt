package com.instacart.design.compose

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Hosts composable content in a ComposeView of a Robolectric activity and reads it back through
 * the semantics tree; taps are real touch events on the view.
 */
internal class ComposeHost(private val root: View) {

    /** Runs a few 16 ms frames, enough to recompose and settle short animations. */
    fun idle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    private fun nodes(): List<SemanticsNode> {
        val owner = (findRoot(root) ?: error("no compose root")).semanticsOwner
        return owner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun findRoot(view: View): ViewRootForTest? = when {
        view is ViewRootForTest -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsNode.labels(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /** Every text and content description shown. */
    fun labels(): List<String> = nodes().flatMap { it.labels() }

    fun node(label: String): SemanticsNode = nodes().first { n -> n.labels().any { label in it } }

    fun isSelected(label: String): Boolean = node(label).config.getOrNull(SemanticsProperties.Selected) == true

    /** Taps the middle of the node that shows [label]. */
    fun tap(label: String) {
        val center: Offset = node(label).boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time + 10, action, center.x, center.y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    companion object {
        fun show(content: @Composable () -> Unit): ComposeHost {
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val view = ComposeView(activity)
            activity.setContentView(view)
            view.setContent(content)
            return ComposeHost(view).also { it.idle() }
        }

        fun showView(build: (ComponentActivity) -> View): ComposeHost {
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val view = build(activity)
            activity.setContentView(view)
            return ComposeHost(view).also { it.idle() }
        }
    }
}
