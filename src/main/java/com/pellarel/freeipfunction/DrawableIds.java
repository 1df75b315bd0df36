/*
 * Holds fixed integer IDs for two drawable resources as private static fields.
 */
package com.pellarel.freeipfunction;

/** Drawable resource IDs. */
public final class DrawableIds {
  private static int ic_launcher = 2130837504;
  private static int icon = 2130837505;
}
