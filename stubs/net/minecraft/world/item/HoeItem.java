// Game stand-in.
package net.minecraft.world.item;

public class HoeItem extends TieredItem {
    public HoeItem(Properties properties) { super(properties); }
}
