/*
 * Passes a texture and its u and v offsets straight to the game's energy swirl render type.
 */
package com.norvatro.client;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class GreaseRenderLayer {
    public static RenderType getEnergySwirl(ResourceLocation texture, float u, float v) {
        return RenderType.energySwirl(texture, u, v);
    }
}
