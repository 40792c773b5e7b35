// Game stand-in.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(Properties properties) { super(properties); }
}
