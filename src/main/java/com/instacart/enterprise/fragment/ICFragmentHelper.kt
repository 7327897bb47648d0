package com.instacart.enterprise.fragment

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.instacart.client.core.di.shared.ActivityScope
import com.instacart.enterprise.ICEnterpriseMainActivity
import com.instacart.enterprise.core.EnterpriseFragment
import com.instacart.enterprise.logging.ICLog
import com.instacart.enterprise.logging.LogProperty
import javax.inject.Inject

@ActivityScope
class ICFragmentHelper @Inject constructor(
    val activity: ICEnterpriseMainActivity,
    val fragmentTransitionDelegate: ICFragmentTransitionDelegate
) {
    private val log: ICLog by LogProperty(null)
    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    init {
        log.d("Init (${activity::class.simpleName})")
    }

    /**
     * Push a fragment with a hardcoded tag so that it becomes the root.
     */
    fun pushRootFragment(container: View, fragment: Fragment) {
        pushFragment(container, fragment, ROOT_TAG, animationResIds = fragmentTransitionDelegate.noAnimation())
    }

    /**
     * @param fragment The fragment to display
     * @param tag Defaults to the fragment simple name.
     * @param replace Optional parameter whether to replace the contents of the container instead of adding a new fragment.
     * @param animationResIds Set of resource ids that point to the animations that define the enter and leave animations for the replacement of contents.
     *
     *
     * The int array properties are order dependent.
     * Default is defaultAnimation()
     *
     */
    fun pushFragment(container: View, fragment: Fragment, tag: String = fragment.javaClass.simpleName, replace: Boolean = false, animationResIds: IntArray = fragmentTransitionDelegate.defaultAnimation()) {
        log.d("Push fragment ${fragment.javaClass.simpleName} (tag: $tag)")
        val containerId= container.also { ensureContainerHasId(it) }.id
        val transaction = fragmentManager.beginTransaction()

        // Flush anything still queued before the new transaction is set up
        fragmentManager.executePendingTransactions()
        setAnimations(transaction, animationResIds)
        if (replace) transaction.replace(containerId, fragment, tag) else transaction.add(containerId, fragment, tag)
        // The tag doubles as the back stack entry name, which popUntil and
        // nameOfFragmentOnTopOfStack rely on.
        transaction.addToBackStack(tag)
        transaction.setReorderingAllowed(true)
        // State loss is allowed so a push after onSaveInstanceState does not throw; the
        // transaction may then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Movement in a backward direction in the hierarchy.
     * Pop the top fragment from the Activity's back stack.
     * If the back stack is empty, the activity will be finished.
     *
     * External parties should really be calling [handleBackPress]
     */
    fun pop() {
        log.d("Pop")
        // With fewer than two entries only the root remains, so the activity finishes instead of
        // popping the root away.
        if (!isBackStackEmpty()) {
            try {
                fragmentManager.popBackStackImmediate()
            } catch (e: Exception) {
                // Any failure while popping is rethrown wrapped, so it still crashes rather than
                // being swallowed.
                throw RuntimeException("Error popping back stack", e)
            }
        } else {
            activity.finish()
        }
    }

    /**
     * @see popUntil
     */
    fun popToRoot() = popUntil(ROOT_TAG)

    /**
     * Pop up the hierarchical stack until you reach a fragment with the name of [tag]
     * [include] - if you want to pop off the fragment the matches the tag
     * [immediate] - if the pop is immediate or not
     */
    fun popUntil(tag: String, include: Boolean = false, immediate: Boolean = true) {
        ensureMainThread()
        log.d("Pop until: $tag, include: $include")
        if (immediate) {
            fragmentManager.executePendingTransactions()
        }

        val fragmentsInTheStack = fragmentManager.backStackEntryCount
        // If no fragment carries the tag, nothing is popped at all, rather than emptying the stack
        // while searching.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            return
        }

        // Walks from the top entry down to index 1, so the root entry at index 0 is never examined
        // or popped by this loop.
        for (i in fragmentsInTheStack - 1 downTo STARTING_FRAGMENT_INDEX) {
            val entry = fragmentManager.getBackStackEntryAt(i)

            // Back stack entries are named with the same tag used when pushing, so matching the
            // entry name finds the fragment's own entry.
            if (entry.name == tag) {
                if (include) {
                    try {
                        if (immediate) {
                            fragmentManager.popBackStackImmediate()
                        } else {
                            fragmentManager.popBackStack()
                        }
                    } catch (e: Exception) {
                        throw RuntimeException("Error popping back stack for $tag with " +
                            "$fragmentsInTheStack" + " fragments initially in the backstack", e)
                    }

                }
                return
            }

            // Each non-matching entry above the target is popped one at a time; with immediate
            // false these pops are only queued.
            if (immediate) {
                fragmentManager.popBackStackImmediate()
            } else {
                fragmentManager.popBackStack()
            }
        }
    }

    /**
     * True when there is no backstack entry besides the root fragment
     */
    fun isBackStackEmpty(): Boolean = fragmentManager.backStackEntryCount < 2

    /**
     * Grab the name of the fragment that is on top of the stack
     */
    fun nameOfFragmentOnTopOfStack(): String? = if (fragmentManager.backStackEntryCount > 0) {
        fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1).name
    } else {
        null
    }

    /**
     * Grab the fragment that is on top of the stack
     */
    fun fragmentOnTopOfStack(): Fragment? = nameOfFragmentOnTopOfStack().let {
        // A null name is still passed on to findFragmentByTag.
        fragmentManager.findFragmentByTag(it)
    }

    fun findFragmentIn(container: View): Fragment? {
        ensureContainerHasId(container)
        return fragmentManager.findFragmentById(container.id)
    }

    /**
     * If the current fragment can handle the back press then let them handle it
     * Else pop the top fragment.
     */
    fun handleBackPress(): Boolean {
        (fragmentOnTopOfStack() as? EnterpriseFragment)?.let {
            if (it.handleBackPress()) {
                // Handled
                return true
            }
        }
        // fragments that cant handle there own keys are popped.
        pop()
        // Always reports the press as consumed, even when pop finishes the activity.
        return true
    }

    private fun ensureMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // Only logs on a wrong thread; execution continues.
            log.e("Not on main thread")
        }
    }

    private fun ensureContainerHasId(container: View) {
        // Fragments are looked up by container id, so a view without an id cannot host one.
        if (container.id == View.NO_ID) throw IllegalStateException("Fragment cannot be attached to a container with no id")
    }

    /**
     * This also allows you to pass in android animations. R.anim.fragment_slide_left_enter
     * or maybe an object animation. R.animator.fragment_slide_right_enter
     */
    private fun setAnimations(transaction: FragmentTransaction, animationResIds: IntArray) {
        fragmentTransitionDelegate.setAnimation(transaction, animationResIds)
    }

    companion object {
        /**
         * Index of the first entry above the root.
         */
        const val STARTING_FRAGMENT_INDEX = 1
        const val ROOT_TAG = "root"
    }
}
