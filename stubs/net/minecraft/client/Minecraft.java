// Game stand-in.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

/**
 * Built without arguments here, unlike the game's.
 */
public class Minecraft {
    public LocalPlayer player;
}
