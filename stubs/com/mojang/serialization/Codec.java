// Stand-in for Mojang's DataFixerUpper, which no registry here serves: the two codecs the mod names.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.function.Function;

public record Codec<A>(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
    public static final Codec<Integer> INT = new Codec<>(JsonPrimitive::new, JsonElement::getAsInt);
    public static final Codec<Boolean> BOOL = new Codec<>(JsonPrimitive::new, JsonElement::getAsBoolean);
}
