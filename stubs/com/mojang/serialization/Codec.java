// DataFixerUpper stand-in: nothing is saved here, so a codec only names its type.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {};
    Codec<Boolean> BOOL = new Codec<>() {};
}
