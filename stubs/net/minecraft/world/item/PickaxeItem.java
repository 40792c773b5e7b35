// Game stand-in.
package net.minecraft.world.item;

public class PickaxeItem extends TieredItem {
    public PickaxeItem(Properties properties) { super(properties); }
}
