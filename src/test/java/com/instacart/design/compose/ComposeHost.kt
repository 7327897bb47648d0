package com.instacart.design.compose

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Hosts a composition inside DesignTheme (or a view that composes, see [showView]) in a Robolectric
 * activity, reads its semantics tree and taps it with real touch events (so a disabled control
 * really ignores the tap).
 */
internal class ComposeHost private constructor(build: (ComponentActivity) -> View) {
    /**
     * The activity is declared before the view, so build receives an activity that is already set
     * up.
     */
    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    val view: View = build(activity)

    /**
     * The content gets its own Column so that several top-level composables stack instead of
     * overlapping.
     */
    constructor(lightMode: Boolean = true, content: @Composable () -> Unit) : this({ activity ->
        ComposeView(activity).apply { setContent { DesignTheme(lightMode = lightMode) { Column { content() } } } }
    })

    init {
        // Frames every 16 ms, whatever an earlier test in the same sandbox set.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        activity.setContentView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // Composition and layout happen before any caller reads nodes.
        idle()
    }

    fun idle(millis: Long = 600) {
        // State written outside composition (a click handler) is applied here, as compose ui-test
        // does, so the next frames recompose with it.
        repeat(3) {
            Snapshot.sendApplyNotifications()
            // The wait is split into three equal steps, each after applying snapshot changes. For
            // example, idle() runs 3 × 200 ms and idle(48) runs 3 × 16 ms, one frame per step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 3))
        }
    }

    fun nodes(): List<SemanticsNode> = nodesOf(view)

    /** What the view shows; only a test in GraphicsMode NATIVE gets real pixels. */
    fun draw(): Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** Texts and content descriptions shown, in tree order. */
    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** The last node showing [text], among the host's nodes or [among] (a dialog's, say). */
    fun node(text: String, among: List<SemanticsNode> = nodes()): SemanticsNode = among.last { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)
    }

    /**
     * A node with no Selected property counts as not selected.
     */
    fun isSelected(text: String): Boolean = node(text).config.getOrNull(SemanticsProperties.Selected) == true

    /** Taps the middle of the node showing [text]. */
    fun tap(text: String) = tap(node(text).boundsInRoot.center)

    fun tap(position: Offset) {
        // Both events share one down time so they form a single gesture. Each event is idled after
        // it, so the press is handled before the release. The longer idle afterwards lets click
        // handlers and animations settle.
        val downTime = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, position.x, position.y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            idle(48)
        }
        idle(900)
    }

    companion object {
        fun showView(build: (ComponentActivity) -> View) = ComposeHost(build)

        /** Semantics nodes of the composition inside [root] (a dialog's window, say). */
        fun nodesOf(root: View): List<SemanticsNode> =
            (findRoot(root) ?: error("no compose root")).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

        /**
         * Searches depth-first and returns the first compose root found. nodesOf fails if there is
         * none.
         */
        private fun findRoot(view: View): ViewRootForTest? = when (view) {
            is ViewRootForTest -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
            else -> null
        }
    }
}
