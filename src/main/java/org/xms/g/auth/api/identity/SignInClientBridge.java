/*
 * Declares static helpers that convert a SignInClient to a GSignInClient or an untyped Object, or
 * an Object back to a SignInClient; each of the four throws a RuntimeException reading "Not
 * Supported".
 */
package org.xms.g.auth.api.identity;

import gms.GSignInClient;

public abstract class SignInClientBridge {
  public static GSignInClient getGInstanceSignInClient(SignInClient signInClient) {
    throw new RuntimeException("Not Supported");
  }

  public static Object getZInstanceSignInClient(SignInClient signInClient) {
    throw new RuntimeException("Not Supported");
  }

  public static SignInClient asSignInClient(Object object) {
    throw new RuntimeException("Not Supported");
  }

  public static boolean isSignInClient(Object object) {
    throw new RuntimeException("Not Supported");
  }
}
