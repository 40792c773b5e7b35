// Game stand-in.
package net.minecraft.world.level;

public class Level {
    public final boolean isClientSide;
    /**
     * Changes only through setGameTime; the game advances it each tick.
     */
    private long gameTime;

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public long getGameTime() { return gameTime; }
    public void setGameTime(long gameTime) { this.gameTime = gameTime; }
}
