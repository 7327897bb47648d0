package com.instacart.enterprise.start

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.getcapacitor.Bridge
import com.getcapacitor.MessageHandler
import com.instacart.enterprise.ICEnterpriseMainActivity
import com.instacart.enterprise.storefront.ICStorefrontFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowWebView
import timber.log.Timber

/**
 * The host's part of a run under Robolectric: it starts the app's own Application and main
 * activity, posts page messages to the bridge's message handler as the page's JavaScript would,
 * plays the web engine (page loads end, scripts answer), and prints what the app shows and sends.
 */
class StorefrontHost(private val out: (String) -> Unit = ::println) {
    val log = mutableListOf<String>()
    val replies = mutableListOf<JSONObject>()
    val scripts = mutableListOf<String>()
    val started = mutableListOf<Intent>()
    lateinit var controller: ActivityController<ICEnterpriseMainActivity>
    /**
     * Callback ids that a line leaves out count up from here: "1000", then "1001", and so on.
     */
    private var nextCallbackId = 1000
    private var step = 0

    val activity: ICEnterpriseMainActivity get() = controller.get()
    val storefront: ICStorefrontFragment?
        get() = activity.supportFragmentManager.fragments.filterIsInstance<ICStorefrontFragment>().firstOrNull()
    val bridge: Bridge get() = storefront!!.bridge

    /** Starts the app; [link] is the launch intent's VIEW data. Must run before the Application is created. */
    fun start(link: String? = null, flags: Int = 0): StorefrontHost {
        // loaded is static, so it has to be cleared before the new activity creates its web views.
        RecordingShadowWebView.loaded.clear()
        // Everything the app logs through Timber lands in log. settle counts log to tell whether a
        // round did anything.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // Log.VERBOSE is 2, so priorities 2 to 7 map to V, D, I, W, E and A, and any other
                // value prints '?'. For example, Log.WARN (5) gives "W/tag: message".
                val line = "${"VDIWEA".getOrElse(priority - Log.VERBOSE) { '?' }}/$tag: $message" + (t?.let { " ($it)" } ?: "")
                log += line
                out("log  $line")
            }
        })
        // Io-scheduler work runs on the calling thread, so it has finished by the time settle
        // checks for activity.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Code that asks for the current WebView package gets this one.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
            packageName = "com.google.android.webview"
            versionName = "120.0.6099.0"
        })
        val intent = Intent(Intent.ACTION_MAIN)
        // With a link, the launch becomes a VIEW intent that carries the link as its data.
        link?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        intent.addFlags(flags)
        out("==> [${++step}] start" + (link?.let { " $it" } ?: ""))
        // setup() drives the activity through create, start and resume until it is visible.
        controller = Robolectric.buildActivity(ICEnterpriseMainActivity::class.java, intent).setup()
        settle()
        report()
        return this
    }

    /** Runs one input line: a page message (JSON), `back`, or `link <url>` (a new intent). */
    fun input(line: String) {
        val text = line.trim()
        // Blank lines and # lines are skipped without using up a step number.
        if (text.isEmpty() || text.startsWith("#")) return
        out("==> [${++step}] $text")
        when {
            text == "back" -> activity.onBackPressedDispatcher.onBackPressed()
            // substring(5) drops "link ". newIntent delivers the intent to the running activity
            // rather than launching a new one.
            text.startsWith("link ") -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(text.substring(5).trim())))
            else -> post(text)
        }
        settle()
        report()
    }

    /** Posts a page message; type and callbackId are filled in when the line leaves them out. */
    fun post(message: String): String {
        val json = JSONObject(message)
        // Only missing keys are filled in. A line that gives its own callbackId keeps it, so
        // reply(id) can find the answer.
        if (!json.has("type")) json.put("type", "message")
        if (!json.has("callbackId")) json.put("callbackId", (nextCallbackId++).toString())
        if (!json.has("options")) json.put("options", JSONObject())
        // The message reaches the bridge the way the page's script does, through the
        // "androidBridge" JavaScript interface on the bridge's web view.
        val handler = shadowOf(bridge.webView).getJavascriptInterface("androidBridge") as MessageHandler
        handler.postMessage(json.toString())
        return json.getString("callbackId")
    }

    /** The last reply sent to the page for a call (or a listener). */
    fun reply(callbackId: String): JSONObject? = replies.lastOrNull { it.optString("callbackId") == callbackId }

    /** Lets the plug-in thread, the main looper and (unless not [engine]) the web engine run until nothing is left. */
    fun settle(engine: Boolean = true) {
        // The loop ends only after five rounds in a row that add nothing. Any new log line, reply,
        // script or load resets the count to 0.
        var quiet = 0
        while (quiet < 5) {
            val before = activityCount()
            storefront?.bridge?.let { bridge ->
                val done = CountDownLatch(1)
                // The latch runs queued behind earlier plug-in work, so reaching it means that
                // work has run. The wait gives up after 10 seconds.
                bridge.execute(done::countDown)
                done.await(10, TimeUnit.SECONDS)
            }
            // Runs the main-looper tasks that fall due within the next second of fake time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            // A copy is iterated because the callbacks below can load pages and add web views.
            // With engine false, no page ends and no script is answered.
            for (web in RecordingShadowWebView.loaded.toList().takeIf { engine }.orEmpty()) {
                val url = web.lastLoadedUrl
                // The storefront's own web view is never driven. In every other view, several
                // loads within one round end only once, because finished catches up with loads.
                if (url != null && web.finished < web.loads && web.view !== storefront?.bridge?.webView) {
                    web.finished = web.loads
                    // Local urls are fetched for real so that a local test server sees the
                    // request. Any failure of the fetch is ignored.
                    if (url.startsWith("http://127.0.0.1") || url.startsWith("http://localhost")) {
                        runCatching { URL(url).readText() }
                    }
                    web.webViewClient.onPageStarted(web.view, url, null)
                    web.webViewClient.onPageFinished(web.view, url)
                }
                val answers = web.callbacks.toList()
                web.callbacks.clear()
                // Every pending script callback is answered with "true", as though each script
                // returned true.
                answers.forEach { it.onReceiveValue("true") }
            }
            quiet = if (activityCount() == before) quiet + 1 else 0
            collect()
            // Quiet rounds pause 150 ms so that other threads get time to post their work.
            if (quiet > 0) Thread.sleep(150)
        }
    }

    // Log lines, scripts and page loads so far: a round that adds none is quiet.
    private fun activityCount() = log.size + replies.size + scripts.size + RecordingShadowWebView.loaded.sumOf { it.scripts.size + it.loads }

    // Moves what the web views and the activity received into replies, scripts and started.
    private fun collect() {
        for (web in RecordingShadowWebView.loaded) {
            val fresh = web.scripts.toList()
            web.scripts.clear()
            for (script in fresh) {
                val prefix = "window.Capacitor.fromNative("
                // Replies to the page arrive as window.Capacitor.fromNative(<json>). Cutting off
                // the prefix and the last character, the closing parenthesis, leaves the JSON.
                if (script.startsWith(prefix)) {
                    val reply = JSONObject(script.substring(prefix.length, script.length - 1))
                    replies += reply
                    out("page <- $reply")
                } else {
                    scripts += script
                    // Other scripts print only their first line, cut to 120 characters.
                    out("script ${script.trim().lines().first().take(120)}")
                }
            }
        }
        while (true) {
            // Drains every intent the app started since the last round, not just one.
            val intent = shadowOf(activity.application).nextStartedActivity ?: break
            started += intent
            out("intent started: $intent")
        }
    }

    private fun report() {
        out("screen:" + if (activity.isFinishing) " (activity finishing)" else "")
        dump(activity.findViewById(android.R.id.content), "  ")
        // There is one file per step number. A rerun overwrites it.
        screenshot(File("target/start/step-$step.png"))
    }

    private fun dump(view: View, indent: String) {
        val details = when (view) {
            is TextView -> " \"${view.text}\""
            is WebView -> " url=${view.url}" + (shadowOf(view).lastLoadDataWithBaseURL?.let { " html=${it.data}" } ?: "")
            else -> ""
        }
        // A visible view gets no suffix.
        val hidden = mapOf(View.INVISIBLE to " (invisible)", View.GONE to " (gone)")[view.visibility].orEmpty()
        out("$indent${view.javaClass.simpleName}${idName(view)}$details$hidden")
        // Compose content has no child views, so its semantics tree is printed beneath the view
        // instead.
        if (view is ViewRootForTest) {
            semantics(view.semanticsOwner.unmergedRootSemanticsNode, "$indent  ")
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
        }
    }

    private fun semantics(node: SemanticsNode, indent: String) {
        // A node with no text, description or selected flag prints nothing, but its children are
        // still printed at the same indent.
        val texts = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
        val description = node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()
        val selected = node.config.getOrNull(SemanticsProperties.Selected)
        if (texts != null || description != null || selected != null) {
            out("$indent- " + listOfNotNull(texts?.let { "\"$it\"" }, description?.let { "desc=$it" }, selected?.let { "selected=$it" }).joinToString(" "))
        }
        node.children.forEach { semantics(it, indent) }
    }

    private fun idName(view: View): String =
        if (view.id == View.NO_ID) "" else "#" + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString())

    private fun screenshot(file: File) {
        val root = activity.window.decorView
        // Before layout the decor view has zero size, which createBitmap rejects, so that step
        // gets no screenshot.
        if (root.width == 0 || root.height == 0) return
        // A failure while drawing or writing is printed instead of failing the run.
        runCatching {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.onFailure { out("no screenshot: $it") }
    }
}
