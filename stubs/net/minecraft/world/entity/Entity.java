// Game stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    public int tickCount;
    private final Level level;

    public Entity(Level level) { this.level = level; }
    public Level level() { return level; }
}
