/*
 * Holds one private static boolean switch, which starts as true.
 */
package com.pellarel.freeipfunction;

/** Feature flags for optional functionality. */
public final class FeatureFlags {
  private static boolean mINIT_PROMOTION_AND_LESSON = true;
}
