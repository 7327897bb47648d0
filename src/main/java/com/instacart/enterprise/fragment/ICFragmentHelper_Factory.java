package com.instacart.enterprise.fragment;

import com.instacart.enterprise.ICEnterpriseMainActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an ICFragmentHelper from two providers, asking each for a fresh value on every get()
 * call.
 */
public final class ICFragmentHelper_Factory implements Factory<ICFragmentHelper> {
  private final Provider<ICEnterpriseMainActivity> activityProvider;

  private final Provider<ICFragmentTransitionDelegate> fragmentTransitionDelegateProvider;

  public ICFragmentHelper_Factory(Provider<ICEnterpriseMainActivity> activityProvider,
      Provider<ICFragmentTransitionDelegate> fragmentTransitionDelegateProvider) {
    this.activityProvider = activityProvider;
    this.fragmentTransitionDelegateProvider = fragmentTransitionDelegateProvider;
  }

  @Override
  public ICFragmentHelper get() {
    // Each call pulls both dependencies anew, so scoping is decided by the providers passed in,
    // not here.
    return newInstance(activityProvider.get(), fragmentTransitionDelegateProvider.get());
  }

  public static ICFragmentHelper_Factory create(
      Provider<ICEnterpriseMainActivity> activityProvider,
      Provider<ICFragmentTransitionDelegate> fragmentTransitionDelegateProvider) {
    return new ICFragmentHelper_Factory(activityProvider, fragmentTransitionDelegateProvider);
  }

  /**
   * Lets callers build the helper directly without a factory, taking ready values instead of
   * providers.
   */
  public static ICFragmentHelper newInstance(ICEnterpriseMainActivity activity,
      ICFragmentTransitionDelegate fragmentTransitionDelegate) {
    return new ICFragmentHelper(activity, fragmentTransitionDelegate);
  }
}
