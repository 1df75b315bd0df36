package com.pellarel.freeipfunction;

/** Empty placeholder class. */
public final class PlaceholderC {
}
