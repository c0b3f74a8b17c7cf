package com.fensatia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Generated from the app manifest, so change the permission there, not here.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.fensatia.permission.JPUSH_MESSAGE";
  }
}
