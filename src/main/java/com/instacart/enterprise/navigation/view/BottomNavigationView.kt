package com.instacart.enterprise.navigation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.enterprise.navigation.data.NavigationItem

public class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val container: ComposeView = ComposeView(context)

    init {
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * An empty list is passed through and renders a bar with no tabs.
     */
    public fun setNavigationItems(items: List<NavigationItem>, onItemClick: (NavigationItem) -> Unit) {
        val tabs = items.map {
            NavigationTabSpec(
                label = it.label,
                icon = IconSlot.fromResource(it.iconRes, it.contentDescription.toTextSpec()),
                onClick = { onItemClick(it) },
                selected = it.selected,
                count = it.count,
            )
        }

        // Each call replaces the whole composition, so passing a shorter list drops tabs rather
        // than merging with earlier ones.
        container.setContent {
            BottomBar(tabs)
        }
    }
}
