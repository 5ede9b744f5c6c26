/*
 * Folds a field number into a running hash with two multiplications; int overflow just wraps.
 */
package com.android.tools.r8.internal;

public final class HashCodes {
  public static int mix(int hash, int multiplier, int fieldNumber, int fieldMultiplier) {
    return fieldMultiplier * (multiplier * hash + fieldNumber);
  }
}
