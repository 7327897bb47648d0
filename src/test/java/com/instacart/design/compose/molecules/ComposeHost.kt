package com.instacart.design.compose.molecules

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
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
import com.instacart.design.compose.DesignTheme
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Hosts a composition inside DesignTheme in a Robolectric activity, reads its semantics tree and
 * taps it with real touch events (so a disabled control really ignores the tap).
 */
internal class ComposeHost(
    lightMode: Boolean = true,
    content: @Composable () -> Unit,
) {
    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    val view = ComposeView(activity)

    init {
        // Frames every 16 ms, whatever an earlier test in the same sandbox set.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        activity.setContentView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        view.setContent { DesignTheme(lightMode = lightMode) { Column { content() } } }
        idle()
    }

    fun idle(millis: Long = 600) {
        // State written outside composition (a click handler) is applied here, as compose ui-test
        // does, so the next frames recompose with it.
        repeat(3) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 3))
        }
    }

    fun nodes(): List<SemanticsNode> =
        (view.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /** Texts and content descriptions shown, in tree order. */
    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    fun node(text: String): SemanticsNode = nodes().last { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)
    }

    /** Taps the middle of the node showing [text]. */
    fun tap(text: String) = tap(node(text).boundsInRoot.center)

    fun tap(position: Offset) {
        val downTime = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, position.x, position.y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            idle(48)
        }
        idle(900)
    }
}
