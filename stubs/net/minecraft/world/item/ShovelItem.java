// Game stand-in.
package net.minecraft.world.item;

public class ShovelItem extends TieredItem {
    public ShovelItem(Properties properties) { super(properties); }
}
