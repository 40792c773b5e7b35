// Game stand-in.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
        if (item != null) {
            components.putAll(item.components);
        }
    }

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Holder<Item> item) { this(item.value()); }
    /**
     * Returns null for EMPTY, where the game returns air.
     */
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public void shrink(int amount) { count -= amount; }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) { return has(type) ? get(type) : defaultValue; }
    public <T> void set(DataComponentType<? super T> type, T value) { components.put(type, value); }
    public void remove(DataComponentType<?> type) { components.remove(type); }
    /**
     * Does nothing, where the game passes the tick on to the item.
     */
    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) { }
}
