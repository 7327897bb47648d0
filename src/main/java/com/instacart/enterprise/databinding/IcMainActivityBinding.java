package com.instacart.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.enterprise.R;

public final class IcMainActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView containerView;

  public final FragmentContainerView topContainerView;

  private IcMainActivityBinding(ConstraintLayout rootView, FragmentContainerView containerView,
      FragmentContainerView topContainerView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.topContainerView = topContainerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IcMainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated without attaching, and is added by hand only when attachToParent
   * is true. In that case parent must be non-null, or addView throws.
   */
  public static IcMainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws if either fragment container is missing. The id variable keeps the id that was checked
   * last, so the message names the first missing view. The root is cast to ConstraintLayout, so a
   * different root type throws ClassCastException.
   */
  public static IcMainActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container_view;
      FragmentContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.top_container_view;
      FragmentContainerView topContainerView = ViewBindings.findChildViewById(rootView, id);
      if (topContainerView == null) {
        break missingId;
      }

      return new IcMainActivityBinding((ConstraintLayout) rootView, containerView,
          topContainerView);
    }
    // This is reached only through break missingId, so id is always set at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
