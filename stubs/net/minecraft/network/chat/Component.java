// Minecraft stand-in.
package net.minecraft.network.chat;

public interface Component {
    /** The text with translation keys left as keys, the style dropped. */
    String getString();

    static MutableComponent literal(String text) { return new MutableComponent(text, false); }
    static MutableComponent translatable(String key) { return new MutableComponent(key, true); }
    static MutableComponent empty() { return literal(""); }
}
