// Game stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public Component lastMessage;
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public Player(Level level) { super(level); }
    /**
     * Only stores the message; the game shows it to the player.
     */
    public void displayClientMessage(Component message, boolean overlay) { lastMessage = message; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
}
