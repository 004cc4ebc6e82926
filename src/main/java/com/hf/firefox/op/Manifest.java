/*
 * Exposes the app's custom push-message permission name as a string constant for code.
 */
package com.hf.firefox.op;

public final class Manifest {
  public static final class permission {
    /**
     * <p>
     * JPush need
     * </p>
     */
    public static final String JPUSH_MESSAGE = "com.hf.firefox.op.permission.JPUSH_MESSAGE";
  }
}
