/*
 * Holds one fixed integer ID for a layout resource in a private static field.
 */
package com.pellarel.freeipfunction;

/** Layout resource IDs. */
public final class LayoutIds {
  private static int main = 2130903040;
}
