// Game stand-in.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture, float u, float v) {
    public static RenderType solid() { return new RenderType("solid", null, 0, 0); }
    public static RenderType energySwirl(ResourceLocation texture, float u, float v) { return new RenderType("energy_swirl", texture, u, v); }
}
