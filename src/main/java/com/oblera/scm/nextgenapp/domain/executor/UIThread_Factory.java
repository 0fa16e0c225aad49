package com.oblera.scm.nextgenapp.domain.executor;

import dagger.internal.Factory;

/**
 * Dagger factory for UIThread; each get() builds a new one (the component wraps it in DoubleCheck).
 */
public final class UIThread_Factory implements Factory<UIThread> {
  private static final UIThread_Factory INSTANCE = new UIThread_Factory();

  @Override
  public UIThread get() {
    return new UIThread();
  }

  public static UIThread_Factory create() {
    return INSTANCE;
  }

  public static UIThread newInstance() {
    return new UIThread();
  }
}
