/*
 * Holds one static helper that compares two int values with ==.
 */
package com.android.tools.r8;

public final class UnboxedEnums {
  public static boolean areEqual(int a, int b) {
    return a == b;
  }
}
