package com.instacart.design.compose.molecules.specs

/**
 * A service message spec. Only title is required: message, icon and onClick default to null, and
 * colorStyle defaults to Regular, so titleOnly and withMessage yield the Regular style.
 */
data class ServiceMessageSpec(
    val colorStyle: ColorStyle = ColorStyle.Regular,
    val title: String,
    val message: String? = null,
    val icon: Icon? = null,
    val onClick: (() -> Unit)? = null
) {
    /**
     * Icon is optional on the spec, and null means neither Close nor Chevron is set.
     */
    enum class Icon { Close, Chevron }
    enum class ColorStyle { Regular, Detriment }

    /**
     * Each factory fixes colorStyle and whether message is set. The titleOnly variants always
     * leave message null, and the withMessage variants take a non-null message.
     */
    companion object {
        /** Returns a ServiceMessageSpec with only a title */
        fun titleOnly(
            title: String,
            icon: Icon? = null,
            onClick: (() -> Unit)? = null
        ) = ServiceMessageSpec(
            title = title,
            icon = icon,
            onClick = onClick
        )

        /** Returns a ServiceMessageSpec with a message included */
        fun withMessage(
            title: String,
            message: String,
            icon: Icon? = null,
            onClick: (() -> Unit)? = null
        ) = ServiceMessageSpec(
            colorStyle = ColorStyle.Regular,
            title = title,
            message = message,
            icon = icon,
            onClick = onClick
        )

        /** Returns a ServiceMessageSpec in a detriment color style */
        fun detrimentTitleOnly(
            title: String,
            icon: Icon? = null,
            onClick: (() -> Unit)? = null
        ) = ServiceMessageSpec(
            colorStyle = ColorStyle.Detriment,
            title = title,
            icon = icon,
            onClick = onClick
        )

        /** Returns a ServiceMessageSpec in a detriment color style and with a message included */
        fun detrimentWithMessage(
            title: String,
            message: String,
            icon: Icon? = null,
            onClick: (() -> Unit)? = null
        ) = ServiceMessageSpec(
            colorStyle = ColorStyle.Detriment,
            title = title,
            message = message,
            icon = icon,
            onClick = onClick
        )
    }
}
