package com.instacart.enterprise.storefront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getcapacitor.CapacitorWebView;
import com.instacart.enterprise.navigation.view.BottomNavigationView;
import com.instacart.enterprise.storefront.R;

/**
 * Typed references to the bottom navigation and Capacitor web view in ic_storefront_fragment.
 */
public final class IcStorefrontFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BottomNavigationView bottomNavigation;

  public final CapacitorWebView webview;

  private IcStorefrontFragmentBinding(ConstraintLayout rootView,
      BottomNavigationView bottomNavigation, CapacitorWebView webview) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.webview = webview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IcStorefrontFragmentBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching to one.
    return inflate(inflater, null, false);
  }

  public static IcStorefrontFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand if asked, so the inflated root is
    // what gets bound; parent must not be null when attaching.
    View root = inflater.inflate(R.layout.ic_storefront_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first one that is missing; the root must be a
   * ConstraintLayout or the cast fails.
   */
  public static IcStorefrontFragmentBinding bind(View rootView) {
    // Tracks the id of the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.webview;
      CapacitorWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new IcStorefrontFragmentBinding((ConstraintLayout) rootView, bottomNavigation,
          webview);
    }
    // Turns the numeric id into a resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
