// Loader stand-in.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<T>, Supplier<T> {
    final ResourceLocation id;
    private T value;

    DeferredHolder(ResourceLocation id) { this.id = id; }

    @SuppressWarnings("unchecked")
    void bind(R value) { this.value = (T) value; }
    public T value() { return get(); }
    /**
     * Returns null before binding, where NeoForge's holder throws.
     */
    public T get() { return value; }
}
