package com.instacart.enterprise

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.instacart.enterprise.start.RecordingShadowWebView
import com.instacart.enterprise.start.StorefrontHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The main activity's jobs through the app. Back with the in-app browser open is in
 * InAppBrowserTest (backInTheScreenWalksItsHistoryThenClosesAndSendsClosedByUser).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingShadowWebView::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTest {
    private val host = StorefrontHost {}

    /**
     * Subscribes the page to appUrlOpen under callbackId "links", the id linksSentToThePage
     * filters by.
     */
    private fun listenForLinks() =
        host.input("""{"callbackId":"links","pluginId":"App","methodName":"addListener","options":{"eventName":"appUrlOpen"}}""")

    /**
     * The url of each reply sent to the "links" listener, in order.
     */
    private fun linksSentToThePage() =
        host.replies.filter { it.optString("callbackId") == "links" }.map { it.getJSONObject("data").getString("url") }

    @Test
    fun backWalksTheStorefrontHistoryThenFinishesTheActivity() {
        host.start()
        // The web engine's part: the start page, then a page the user went to.
        shadowOf(host.bridge.webView).pushEntryToHistory("http://localhost/")
        shadowOf(host.bridge.webView).pushEntryToHistory("http://localhost/cart")
        // With a page behind the current one, back goes back once instead of finishing.
        host.input("back")
        assertEquals(1, shadowOf(host.bridge.webView).goBackInvocations)
        assertFalse(host.activity.isFinishing)

        // At the start page there is no history left, so back finishes the activity.
        host.input("back")
        assertTrue(host.activity.isFinishing)
    }

    @Test
    fun linksAtLaunchAndInNewIntentsReachThePage() {
        host.start("https://shop.example.com/p/1")
        // The listener subscribes after launch yet still gets p/1, so the launch link is held
        // until someone listens.
        listenForLinks()
        host.input("link https://shop.example.com/p/2")
        assertEquals(listOf("https://shop.example.com/p/1", "https://shop.example.com/p/2"), linksSentToThePage())
        // A new intent also replaces the activity's intent.
        assertEquals("https://shop.example.com/p/2", host.activity.intent.dataString)
    }

    @Test
    fun aLinkRelaunchedFromHistoryDoesNotReachThePage() {
        // A relaunch from history carries an old link, which must not reach the page.
        host.start("https://shop.example.com/p/1", Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)
        listenForLinks()
        assertEquals(emptyList<String>(), linksSentToThePage())
    }

    @Test
    fun aResultTheBridgeDoesNotTakeReachesTheFramework() {
        host.start()
        var result: ActivityResult? = null
        val request = Intent("com.example.PICK")
        // Registered with the activity's own registry, so the bridge must pass this result on
        // untouched.
        host.activity.activityResultRegistry.register("pick", ActivityResultContracts.StartActivityForResult()) { result = it }
            .launch(request)
        shadowOf(host.activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("picked", 7))
        assertEquals(Activity.RESULT_OK, result?.resultCode)
        assertEquals(7, result?.data?.getIntExtra("picked", 0))
    }

    @Test
    fun theRootIsPushedWithoutAnimationAndTheBrowserWithTheSlides() {
        host.start()
        host.input("""{"pluginId":"InAppBrowserPlugin","methodName":"openUrl","options":{"url":"https://help.example.org/","skipExternalDomainCheck":true}}""")
        assertEquals("InAppBrowserFragment", host.activity.fragmentHelper.nameOfFragmentOnTopOfStack())
        // Entry 0 is the root push: all four animations are 0.
        assertEquals(listOf(0, 0, 0, 0), animations(0))
        // Entry 1 is the browser: it slides in and out, and the fragment beneath does not animate.
        assertEquals(
            listOf(R.anim.ic_ent_slide_righttoleft, R.anim.ic_ent_no_animation, R.anim.ic_ent_no_animation, R.anim.ic_ent_slide_lefttoright),
            animations(1),
        )
    }

    @Test
    fun popUntilPopsDownToTheTaggedFragment() {
        host.start()
        val helper = host.activity.fragmentHelper
        // Each push adds one entry named by its tag on top of the root.
        for (tag in listOf("a", "b", "c")) helper.pushFragment(host.activity.topContainer(), Fragment(), tag)

        // An unknown tag pops nothing.
        helper.popUntil("missing")
        assertEquals("c", helper.nameOfFragmentOnTopOfStack())
        // Without include the tagged fragment stays on top; with include it goes too, leaving the
        // root.
        helper.popUntil("b")
        assertEquals("b", helper.nameOfFragmentOnTopOfStack())
        helper.popUntil("a", include = true)
        assertEquals("root", helper.nameOfFragmentOnTopOfStack())
        assertTrue(helper.isBackStackEmpty())
    }

    @Test
    fun theFragmentHelperRejectsAContainerWithoutIdAndOddAnimationArrays() {
        host.start()
        val helper = host.activity.fragmentHelper
        // A container view without an id cannot host a fragment.
        assertThrows(IllegalStateException::class.java) { helper.pushFragment(View(host.activity), Fragment()) }
        val error = assertThrows(IllegalStateException::class.java) {
            // One animation id is rejected and the message quotes the count.
            helper.pushFragment(host.activity.topContainer(), Fragment(), animationResIds = intArrayOf(R.anim.ic_ent_no_animation))
        }
        assertTrue(error.message!!.contains("Received: 1"))

        // Two ids fill enter and exit; both pop animations stay 0.
        helper.pushFragment(host.activity.topContainer(), Fragment(), animationResIds = intArrayOf(R.anim.ic_ent_slide_righttoleft, R.anim.ic_ent_no_animation))
        // Lets the transaction commit before entry 1 is read.
        host.settle()
        assertEquals(listOf(R.anim.ic_ent_slide_righttoleft, R.anim.ic_ent_no_animation, 0, 0), animations(1))
    }

    // The animations (enter, exit, popEnter, popExit) that the push of back stack entry [index] asked for:
    // the fragment library keeps them package-private.
    private fun animations(index: Int): List<Int> {
        val push = host.activity.supportFragmentManager.getBackStackEntryAt(index)
        // Each push here adds exactly one op, so single() fails if more are added.
        val op = (FragmentTransaction::class.java.getDeclaredField("mOps").apply { isAccessible = true }.get(push) as List<*>).single()!!
        return listOf("mEnterAnim", "mExitAnim", "mPopEnterAnim", "mPopExitAnim").map {
            op.javaClass.getDeclaredField(it).apply { isAccessible = true }.getInt(op)
        }
    }
}
