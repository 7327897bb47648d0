package com.instacart.enterprise.storefront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.instacart.enterprise.storefront.R;

/**
 * Typed references to the views of ic_in_app_browser_fragment; every field is non-null once bind
 * succeeds.
 */
public final class IcInAppBrowserFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  public final LinearProgressIndicator webProgressIndicator;

  public final WebView webView;

  private IcInAppBrowserFragmentBinding(ConstraintLayout rootView,
      Toolbar toolbar, TextView toolbarTitle,
      LinearProgressIndicator webProgressIndicator, WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.webProgressIndicator = webProgressIndicator;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IcInAppBrowserFragmentBinding inflate(LayoutInflater inflater) {
    // With no parent, layout params from the root tag are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static IcInAppBrowserFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the inflated root, rather than the parent,
    // as the returned view; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.ic_in_app_browser_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast, naming the first absent id, and casts the root to ConstraintLayout, so a different
   * root type throws ClassCastException.
   */
  public static IcInAppBrowserFragmentBinding bind(View rootView) {
    // Tracks the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // A labelled block lets each failed lookup jump straight to the single error path below.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.web_progress_indicator;
      LinearProgressIndicator webProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (webProgressIndicator == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new IcInAppBrowserFragmentBinding((ConstraintLayout) rootView, toolbar, toolbarTitle,
          webProgressIndicator, webView);
    }
    // Reached only by break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
