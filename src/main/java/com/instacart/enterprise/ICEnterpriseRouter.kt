package com.instacart.enterprise

import com.instacart.enterprise.fragment.ICFragmentHelper
import com.instacart.enterprise.logging.LogProperty
import com.instacart.enterprise.navigation.data.NavigationItem
import com.instacart.enterprise.storefront.data.StorefrontEvent
import com.instacart.enterprise.storefront.iab.InAppBrowserFragment
import com.instacart.enterprise.storefront.iab.InAppBrowserRequest
import com.instacart.enterprise.storefront.iab.InAppBrowserRouter
import javax.inject.Inject

class ICEnterpriseRouter @Inject constructor(
    private val activity: ICEnterpriseMainActivity,
    private val fragmentHelper: ICFragmentHelper,
    private val appRelay: ICEnterpriseAppRelay,
    private val webUrlRouter: ICWebUrlRouter
) : InAppBrowserRouter {
    private val log by LogProperty(null)

    override fun routeToPlatformUrl(url: String) {
        log.d("Route to platform url: $url")
        // An empty first field and the "internal-link" type mark this as an in-app navigation that
        // the storefront web view handles after the pop below.
        appRelay.send(StorefrontEvent.WebViewNavigation("", NavigationItem.Action.TYPE_INTERNAL_LINK, url))
        navigateToStorefront()
    }

    override fun routeToExternalUrl(url: String) {
        log.d("Route to external url: $url")
        // The true flag is passed through to openUrl unchanged.
        webUrlRouter.openUrl(url, true)
    }

    override fun closeInAppBrowser() {
        // Popping to root removes the in-app browser and any fragment stacked above the
        // storefront.
        fragmentHelper.popToRoot()
    }

    fun navigateToStorefront() {
        fragmentHelper.popToRoot()
    }

    fun openInAppBrowser(request: InAppBrowserRequest) {
        log.d("Open iab: $request")
        // The browser goes into the top container, not the storefront container, so popping
        // returns to the storefront unchanged.
        fragmentHelper.pushFragment(activity.topContainer(), InAppBrowserFragment(request))
    }
}
