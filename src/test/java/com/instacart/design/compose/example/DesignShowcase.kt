package com.instacart.design.compose.example

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.Price
import com.instacart.design.compose.atoms.text.PriceSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.Badge
import com.instacart.design.compose.molecules.Control
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Marker
import com.instacart.design.compose.molecules.Pill
import com.instacart.design.compose.molecules.RadioButton
import com.instacart.design.compose.molecules.SearchBar
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.ServiceMessage
import com.instacart.design.compose.molecules.Switch
import com.instacart.design.compose.molecules.Tabs
import com.instacart.design.compose.molecules.buttons.CartButton
import com.instacart.design.compose.molecules.buttons.DetrimentalButton
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.molecules.buttons.SmallButton
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.molecules.specs.BadgeSpec
import com.instacart.design.compose.molecules.specs.ControlSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.molecules.specs.SearchBarSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.design.compose.molecules.specs.TabsSpec
import com.instacart.design.compose.molecules.specs.buttons.CartButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.SmallButtonSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.organisms.BottomBar
import com.instacart.design.compose.organisms.EmptyState
import com.instacart.design.compose.organisms.ProgressIndicator
import com.instacart.design.compose.organisms.SmallStepper
import com.instacart.design.compose.organisms.card.CardSpecVariations
import com.instacart.design.compose.organisms.card.ShopperBatchCard
import com.instacart.design.compose.organisms.card.StandardCard
import com.instacart.design.compose.organisms.items.ItemCard
import com.instacart.design.compose.organisms.items.ItemCardSpecVariations
import com.instacart.design.compose.organisms.items.ItemRow
import com.instacart.design.compose.organisms.items.ItemRowSpecVariations
import com.instacart.design.compose.organisms.navigation.TopNavigationBar
import com.instacart.design.compose.organisms.sheet.ActionSheet
import com.instacart.design.compose.organisms.sheet.SheetVariations
import com.instacart.design.compose.organisms.specs.BottomBarTabSpec
import com.instacart.design.compose.organisms.specs.EmptyStateSpec
import com.instacart.design.compose.organisms.specs.progress.ProgressIndicatorSpec
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec
import com.instacart.design.compose.organisms.specs.stores.internal.StoreCardSpecVariations
import com.instacart.design.compose.organisms.specs.stores.internal.StoreRowSpecVariations
import com.instacart.design.compose.organisms.stepper.Stepper
import com.instacart.design.compose.organisms.stores.StoreCard
import com.instacart.design.compose.organisms.stores.StoreRow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.math.BigDecimal
import java.time.Duration

/**
 * The library's example: draws each component group inside DesignTheme and saves it as a PNG in
 * target/design-showcase/. Run with `mvn -o -B test -Dtest=DesignShowcase`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, qualifiers = "w360dp-h1600dp-xhdpi")
class DesignShowcase {

    /**
     * Each name is also the PNG file name; the number prefix keeps the files in display order.
     */
    private val groups: List<Pair<String, @Composable () -> Unit>> = listOf(
        "01-text-and-icons" to {
            Text("Title 1".toTextSpec(), style = TextStyleSpec.title1)
            Text("Body medium, regular".toTextSpec(), style = TextStyleSpec.bodyMedium2)
            Price(PriceSpec.Regular("$5.65".toTextSpec()))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf(Icons.Cart, Icons.Search, Icons.Alarm, Icons.Account).forEach { Icon(it) }
            }
        },
        "02-buttons" to {
            PrimaryButton("Add to cart".toTextSpec(), onClick = {})
            SecondaryButton("Save for later".toTextSpec(), onClick = {})
            DetrimentalButton("Remove".toTextSpec(), onClick = {})
            Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                SmallButton(SmallButtonSpec("Small".toTextSpec(), onClick = {}), fillWidth = false)
                CartButton(CartButtonSpec(count = 3))
            }
        },
        "03-controls" to {
            Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Switch(checked = true, onCheckedChange = {})
                Switch(checked = false, onCheckedChange = {})
                RadioButton(selected = true, onClick = {})
                Pill(text = "Organic".toTextSpec(), onClick = {}, selected = true)
            }
            Control(ControlSpec("Delivery".toTextSpec(), "Pickup".toTextSpec(), {}, ControlSpec.Selection.Start))
        },
        "04-rows-and-titles" to {
            SectionTitle(SectionTitleSpec.A("title", "Your items".toTextSpec()))
            DsRow(DsRowSpec.D {
                leading("Substitutions", DsRowSpec.LeadingOption.Checkbox(true) {}, null, null)
                trailing("Any brand")
            })
            DsRow(DsRowSpec.F {
                leading("Leave at door", "Contactless delivery", null)
                trailing(option = DsRowSpec.TrailingOption.Switch(false) {})
            })
        },
        "05-badges-markers-feedback" to {
            Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Badge(BadgeSpec("3".toTextSpec()))
                // A notifier badge with empty text still has to draw.
                Badge(BadgeSpec("".toTextSpec(), BadgeSpec.Type.Notifier))
                Marker(MarkerSpec.IconLeft("On sale".toTextSpec(), Icons.Time))
            }
            ServiceMessage(ServiceMessageSpec.withMessage("Store closes soon", "Order before 9pm", ServiceMessageSpec.Icon.Close))
            ProgressIndicator(ProgressIndicatorSpec.Standard(0.6f, "Picking your items".toTextSpec()))
            EmptyState(EmptyStateSpec(title = "Nothing here yet".toTextSpec(), description = "Add items to see them".toTextSpec()))
        },
        "06-inputs-and-tabs" to {
            Input(InputSpec(TextFieldValue("42 Main St"), onValueChange = {}, placeholderText = "Address".toTextSpec()))
            SearchBar(SearchBarSpec.Button(hint = "Search the store".toTextSpec(), startIcon = Icons.Search))
            Tabs(TabsSpec.TextTabs(listOf("Aisles", "Deals", "Recipes").map { it.toTextSpec() }, 1, {}))
            BottomBar(listOf("Home", "Lists", "Cart").mapIndexed { index, label ->
                BottomBarTabSpec(label, listOf(Icons.Alarm, Icons.Account, Icons.Cart)[index], {}, selected = index == 0)
            })
        },
        "07-navigation-and-sheets" to {
            TopNavigationBar(title = "Produce".toTextSpec(), startIcon = NavigationIconSpec.up(), cartButton = CartButtonSpec(count = 2))
            ActionSheet(SheetVariations.Action.descriptionActionsWithIcons)
        },
        "08-cards-items-stores" to {
            StandardCard(CardSpecVariations.StandardCards.navigationImageDecorationTwoActions)
            ShopperBatchCard(CardSpecVariations.ShopperCards.batchCardWithPromotion)
            Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Equal weights split the row's width between the two cards.
                ItemCard(ItemCardSpecVariations.basics, Modifier.weight(1f))
                ItemCard(ItemCardSpecVariations.withSlots, Modifier.weight(1f))
            }
            ItemRow(ItemRowSpecVariations.loaded)
            StoreRow(StoreRowSpecVariations.logoStoreNameServiceAvailabilityBadges)
            StoreCard(StoreCardSpecVariations.backgroundLogoStoreNameServiceAvailabilityWithIconAndTextStyle)
        },
        "09-steppers" to {
            Stepper(StepperSpec(quantity = BigDecimal("2"), unit = "lb"))
            Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                SmallStepper(ItemCardSpecVariations.CollapsedStepperSpec)
                SmallStepper(ItemCardSpecVariations.ExpandedStepperSpec)
            }
        },
    )

    @Test
    fun drawEachComponentGroup() {
        // The path is relative to the working directory, and mkdirs does nothing when the
        // directory already exists.
        val out = File("target/design-showcase").apply { mkdirs() }
        groups.forEach { (name, content) ->
            val bitmap = render { Column(Modifier.background(surfaceColor())) { content() } }
            // PNG is lossless, so the quality argument is ignored.
            File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
            // More than two distinct colours are required, so a bare background, or a single
            // colour on it, fails.
            assertTrue("$name draws something", pixels.distinct().size > 2)
        }
    }

    private fun render(content: @Composable () -> Unit): Bitmap {
        // Each group gets a fresh activity, so no state carries over between groups.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        view.setContent { DesignTheme(lightMode = true) { content() } }
        // About a second of frames lets composition, layout and any animations finish before the
        // measure.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        // The configured qualifiers give a width of 360 dp at xhdpi, which is 720 px.
        val width = activity.resources.displayMetrics.widthPixels
        // An unspecified height lets the view take its full content height instead of the
        // screen's.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // createBitmap rejects a zero height, so an empty group still gets a one-pixel-high
        // bitmap.
        return Bitmap.createBitmap(view.measuredWidth, maxOf(1, view.measuredHeight), Bitmap.Config.ARGB_8888)
            .also { view.draw(Canvas(it)) }
    }
}
