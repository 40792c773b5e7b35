// Game stand-in.
package net.minecraft.world.item;

public class AxeItem extends TieredItem {
    public AxeItem(Properties properties) { super(properties); }
}
