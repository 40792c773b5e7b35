// Game stand-in.
package com.mojang.blaze3d.vertex;

import org.joml.Vector3f;

import net.minecraft.client.resources.model.BakedModel;

public interface VertexConsumer {
    /**
     * Unlike the game's, this receives the model with each position.
     */
    void addVertex(BakedModel model, Vector3f position);
}
