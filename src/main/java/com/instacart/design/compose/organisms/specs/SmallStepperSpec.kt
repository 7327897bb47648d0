package com.instacart.design.compose.organisms.specs

import com.instacart.design.compose.ScreenTouchManager
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.Dark
import com.instacart.design.compose.atoms.colors.systemGrayscale00
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.PillSpec
import java.math.BigDecimal

/**
 * Used to show / edit item quantities.
 * There are 3 visual states:
 *  * Text -- for showing the state of a small stepper, e.g. "+1"
 *  * Collapsed -- displays the qty, clicked to edit
 *  * Expanded -- displays the qty with "+" and "-" icons
 */
sealed interface SmallStepperSpec {
    /**
     * Every variant must give a style. Text, Collapsed and Expanded default it to a fresh IDS()
     * with all default colors.
     */
    val style: Style

    /**
     * Collapsed must name a Context. This interface does not read it.
     */
    enum class Context {
        Cart,
        Order
    }

    /**
     * Expanded passes one of these to onQuantityPickerChange for each "+" or "-" press. The spec
     * does not apply the change to quantity itself.
     */
    enum class Action {
        Increment,
        Decrement
    }

    /**
     * Sealed, so a `when` over Style must cover both Legacy and IDS. IDS is the default for Text,
     * Collapsed and Expanded.
     */
    sealed interface Style {
        object Legacy : Style
        /**
         * Each IDS default can be overridden separately, and the defaults are resolved when an IDS
         * instance is built, not when a stepper is drawn.
         */
        data class IDS(
            val backgroundColor: ColorSpec = ColorSpec.fromLightAndDarkColors(systemGrayscale00, Dark.SolidSystemGrayscale10),
            val collapsedTextColor: ColorSpec = ColorSpec.BrandPrimaryRegular,
            val expandedTextColor: ColorSpec = ColorSpec.SystemGrayscale70,
            val iconColor: ColorSpec = expandedTextColor,
        ) : Style
    }

    /**
     * Used for when the stepper is a UI element, e.g. "+1"
     *
     * @property text       text for the stepper to display.
     * @property onClickLabel accessibility label, defaults to [text].
     */
    data class Text(
        val text: TextSpec,
        override val style: Style = Style.IDS(),
        val onClickLabel: TextSpec? = text,
        val onClick: () -> Unit,
    ) : SmallStepperSpec

    /**
     * This component has a collapsed and expanded state
     */
    data class Collapsed(
        val quantity: BigDecimal,
        val unit: String?,
        val onClick: () -> Unit,
        /**
         * Name of item being edited
         */
        val itemName: String,
        override val style: Style = Style.IDS(),
        val context: Context,
    ) : SmallStepperSpec

    /**
     * This component has a collapsed and expanded state
     *
     * @property showTrashIcon determines whether `-` or the `trash` icons are displayed
     * @property onQuantityPickerChange receives the actions to be performed on the quantity
     * @property onTouchOutsidePickerBounds called for touches outside the picker bounds, used with [screenTouchManager]
     */
    data class Expanded(
        val quantity: BigDecimal,
        val unit: String?,
        val showTrashIcon: Boolean,
        val warningLabel: String? = null,
        override val style: Style = Style.IDS(),
        val quantityTypePicker: QuantityTypePicker? = null,
        val onQuantityPickerChange: (Action) -> Unit,
        val screenTouchManager: ScreenTouchManager? = null,
        val onTouchOutsidePickerBounds: (() -> Unit)? = null,
    ) : SmallStepperSpec

    /**
     *  @property startType the [PillSpec] at the start of the picker.
     *  @property endType the [PillSpec] at the end of the picker.
     */
    data class QuantityTypePicker(
        val startType: PillSpec,
        val endType: PillSpec
    )
}
