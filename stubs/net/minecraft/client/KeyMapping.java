// Minecraft stand-in.
package net.minecraft.client;

import java.util.*;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final int keyCode;
    private final String category;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
        // Mappings with the same name all stay listed; Minecraft keeps one mapping per name.
        ALL.add(this);
    }

    /** A press of the key: every mapping bound to it gets a click. */
    public static void click(int keyCode) {
        ALL.stream().filter(mapping -> mapping.keyCode == keyCode).forEach(mapping -> mapping.clickCount++);
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public String getName() { return name; }
    public String getCategory() { return category; }
    public int getKeyCode() { return keyCode; }
}
