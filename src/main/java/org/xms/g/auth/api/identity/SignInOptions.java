/*
 * Wraps an XBox as sign-in options that implement the Optional level of Api.ApiOptions, and so
 * also stand in for HasOptions, NotRequiredOptions and the base ApiOptions. Each getGInstance and
 * getZInstance accessor passes this object to the static toGInstance or toZInstance converter of
 * its own interface level. The builder, dynamicCast, isInstance, equals and hashCode methods, and
 * those of the nested Builder, throw a RuntimeException reading "Not Supported".
 */
package org.xms.g.auth.api.identity;

import org.xms.g.common.api.Api;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XObject;

public final class SignInOptions extends XObject implements Api.ApiOptions.Optional {
  /**
   * The box goes straight to XObject's constructor; no other state is kept here.
   */
  public SignInOptions(XBox box) {
    super(box);
  }

  public static Builder builder() {
    throw new RuntimeException("Not Supported");
  }

  public static SignInOptions dynamicCast(Object object) {
    throw new RuntimeException("Not Supported");
  }

  public static boolean isInstance(Object object) {
    throw new RuntimeException("Not Supported");
  }

  @Override
  public boolean equals(Object object) {
    throw new RuntimeException("Not Supported");
  }

  /**
   * Each accessor calls the converter of the level it names rather than sharing one, so callers
   * get the view typed for that level.
   */
  @Override
  public com.google.android.gms.common.api.Api.ApiOptions getGInstanceApiOptions() {
    return Api.ApiOptions.toGInstance(this);
  }

  @Override
  public com.google.android.gms.common.api.Api.ApiOptions.HasOptions getGInstanceHasOptions() {
    return Api.ApiOptions.HasOptions.toGInstance(this);
  }

  @Override
  public com.google.android.gms.common.api.Api.ApiOptions.NotRequiredOptions getGInstanceNotRequiredOptions() {
    return Api.ApiOptions.NotRequiredOptions.toGInstance(this);
  }

  @Override
  public com.google.android.gms.common.api.Api.ApiOptions.Optional getGInstanceOptional() {
    return Api.ApiOptions.Optional.toGInstance(this);
  }

  /**
   * The Z accessors return a plain Object, so callers must cast the result themselves.
   */
  @Override
  public Object getZInstanceApiOptions() {
    return Api.ApiOptions.toZInstance(this);
  }

  @Override
  public Object getZInstanceHasOptions() {
    return Api.ApiOptions.HasOptions.toZInstance(this);
  }

  @Override
  public Object getZInstanceNotRequiredOptions() {
    return Api.ApiOptions.NotRequiredOptions.toZInstance(this);
  }

  @Override
  public Object getZInstanceOptional() {
    return Api.ApiOptions.Optional.toZInstance(this);
  }

  @Override
  public int hashCode() {
    throw new RuntimeException("Not Supported");
  }

  /**
   * Like SignInOptions, the builder only wraps an XBox through XObject.
   */
  public static class Builder extends XObject {
    public Builder(XBox box) {
      super(box);
    }

    public static Builder dynamicCast(Object object) {
      throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object object) {
      throw new RuntimeException("Not Supported");
    }

    public SignInOptions build() {
      throw new RuntimeException("Not Supported");
    }
  }
}
