package com.instacart.enterprise.fragment;

import dagger.internal.Factory;

/**
 * Factory for a class with no dependencies, so one shared factory instance serves every caller.
 */
public final class ICFragmentTransitionDelegate_Factory implements Factory<ICFragmentTransitionDelegate> {
  @Override
  public ICFragmentTransitionDelegate get() {
    return newInstance();
  }

  public static ICFragmentTransitionDelegate_Factory create() {
    // The holder class defers creating the singleton until first use and relies on class-init
    // locking for thread safety.
    return InstanceHolder.INSTANCE;
  }

  public static ICFragmentTransitionDelegate newInstance() {
    return new ICFragmentTransitionDelegate();
  }

  private static final class InstanceHolder {
    private static final ICFragmentTransitionDelegate_Factory INSTANCE = new ICFragmentTransitionDelegate_Factory();
  }
}
