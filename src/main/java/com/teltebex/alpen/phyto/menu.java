/*
 * Holds a single int constant, 0x7f0c0000, under the name splash.
 */
package com.teltebex.alpen.phyto;

public final class menu {
  public static final int splash = 0x7f0c0000;
}
