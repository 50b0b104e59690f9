// Stand-in for Minecraft 1.21.1 (see README).
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_R = 82;
}
