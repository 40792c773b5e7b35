// Game stand-in.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    public final Map<Item, Integer> cooldowns = new HashMap<>();

    /**
     * Only stores the ticks; nothing here counts them down as the game does.
     */
    public void addCooldown(ItemStack stack, int ticks) { cooldowns.put(stack.getItem(), ticks); }
}
