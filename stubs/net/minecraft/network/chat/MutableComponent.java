// Minecraft stand-in.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.*;

public class MutableComponent implements Component {
    private final String contents;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting style;

    MutableComponent(String contents, boolean translatable) {
        this.contents = contents;
        this.translatable = translatable;
    }

    /**
     * Replaces any earlier format; Minecraft merges formats into the style.
     */
    public MutableComponent withStyle(ChatFormatting style) { this.style = style; return this; }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent append(String text) { return append(Component.literal(text)); }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(contents);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}
