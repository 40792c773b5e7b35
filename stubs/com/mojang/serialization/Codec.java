// Game library stand-in.
package com.mojang.serialization;

/**
 * Empty class here; the library's Codec interface encodes and decodes.
 */
public final class Codec<T> {
    public static final Codec<Long> LONG = new Codec<>();
    public static final Codec<String> STRING = new Codec<>();
}
