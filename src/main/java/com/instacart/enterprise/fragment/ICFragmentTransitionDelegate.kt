package com.instacart.enterprise.fragment

import androidx.fragment.app.FragmentTransaction
import com.instacart.client.core.di.shared.ActivityScope
import com.instacart.enterprise.R
import javax.inject.Inject

@ActivityScope
class ICFragmentTransitionDelegate @Inject constructor() {

    companion object {
        /**
         * Order is enter, exit, popEnter, popExit: the new fragment slides in, the old one stays
         * still, and on back the leaving one slides out.
         */
        private val RIGHT_TO_LEFT = intArrayOf(
            R.anim.ic_ent_slide_righttoleft,
            R.anim.ic_ent_no_animation,
            R.anim.ic_ent_no_animation,
            R.anim.ic_ent_slide_lefttoright
        )

        /**
         * Shared empty array; size 0 applies no custom animations.
         */
        private val NONE = intArrayOf()
    }

    fun defaultAnimation(): IntArray = rightToLeftAnimation()

    fun noAnimation(): IntArray = NONE

    fun rightToLeftAnimation(): IntArray = RIGHT_TO_LEFT

    /**
     * This also allows you to pass in android animations. R.anim.fragment_slide_left_enter
     * or maybe an object animation. R.animator.fragment_slide_right_enter
     */
    fun setAnimation(transaction: FragmentTransaction, animationResIds: IntArray) {
        // The array size selects the setCustomAnimations overload: 2 gives enter and exit, 4 adds
        // popEnter and popExit in that order.
        when (animationResIds.size) {
            0 -> Unit
            2 -> {
                transaction.setCustomAnimations(
                    animationResIds[0],
                    animationResIds[1]
                )
            }
            4 -> {
                transaction.setCustomAnimations(
                    animationResIds[0],
                    animationResIds[1],
                    animationResIds[2],
                    animationResIds[3]
                )
            }
            else -> throw IllegalStateException("Invalid number of animation res ids (Supported: 0, 2, 4). " +
                    "Received: ${animationResIds.size}")
        }
    }
}
