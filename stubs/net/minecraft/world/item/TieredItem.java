// Game stand-in.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;

public class TieredItem extends Item {
    public TieredItem(Properties properties) { super(properties.component(DataComponents.TOOL, true)); }
}
