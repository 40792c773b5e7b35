// Game stand-in.
package net.minecraft.core.component;

public class DataComponents {
    /**
     * Boolean here; the game's TOOL holds a Tool record.
     */
    public static final DataComponentType<Boolean> TOOL = DataComponentType.<Boolean>builder().build();
}
