package com.instacart.design.compose

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.Price
import com.instacart.design.compose.atoms.text.PriceSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.ActionText
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.foundation.ToastHostState
import com.instacart.design.compose.foundation.ToastResult
import com.instacart.design.compose.atoms.colors.systemGrayscale70
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Atoms and foundation: text, icons and prices show their content; clickable parts reach callbacks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AtomsTest {

    @Test
    fun textIconAndPriceCompose() {
        val host = ComposeHost {
            DesignTheme(lightMode = true) {
                Column {
                    Text("Fresh apples".toTextSpec())
                    Text(TextSpec.fromResource(R.string.cp_add_to_cart))
                    IconBox(
                        IconSlot.fromResource(R.drawable.cp_cat, "Cat".toTextSpec()),
                        color = systemGrayscale70,
                        modifier = Modifier.size(24.dp),
                    )
                    Price(PriceSpec.Regular("$4.23".toTextSpec()))
                }
            }
        }
        val labels = host.texts()
        // The failure message lists every label found. "Cat" matches through the icon's content
        // description, because texts() merges texts and descriptions.
        assertTrue(labels.toString(), labels.containsAll(listOf("Fresh apples", "Add to cart", "Cat", "$4.23")))
    }

    @Test
    fun actionTextAndCardClicksReachCallbacksUnlessDisabled() {
        val clicks = mutableListOf<String>()
        val host = ComposeHost {
            DesignTheme {
                Column {
                    ActionText("Learn more".toTextSpec(), onClick = { clicks += "action" })
                    Card(onClick = { clicks += "card" }) { Text("Enabled card".toTextSpec()) }
                    Card(onClick = { clicks += "disabled" }, enabled = false) { Text("Disabled card".toTextSpec()) }
                }
            }
        }
        host.tap("Learn more")
        host.tap("Enabled card")
        // The disabled card is tapped as well. The expected list proves its callback never ran,
        // and that the other clicks arrive in tap order.
        host.tap("Disabled card")
        assertEquals(listOf("action", "card"), clicks)
    }

    @Test
    fun toastResolvesWithItsAction() {
        val state = ToastHostState()
        // The Unconfined dispatcher runs showToast until it suspends, so currentToastSpec is
        // already set when the next line reads it. No looper idling is needed.
        val result = CoroutineScope(Dispatchers.Unconfined).async { state.showToast("Added to cart", actionLabel = "Undo") }
        assertEquals("Added to cart", state.currentToastSpec?.message)
        // Performing the action resumes the suspended showToast. The awaited result must then be
        // ActionPerformed, and the toast must be cleared.
        state.currentToastSpec!!.performAction()
        assertEquals(ToastResult.ActionPerformed, runBlocking { result.await() })
        assertEquals(null, state.currentToastSpec)
        // Lets Compose deliver the state writes above before the next test resets the main looper.
        ShadowLooper.idleMainLooper()
    }
}
