// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft;

public enum ChatFormatting {
    DARK_GREEN, GRAY, RED
}
