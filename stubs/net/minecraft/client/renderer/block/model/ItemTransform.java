// Game stand-in.
package net.minecraft.client.renderer.block.model;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Vector3f;

public record ItemTransform(Vector3f translation, Vector3f scale) {
    public static final ItemTransform NO_TRANSFORM = new ItemTransform(new Vector3f(), new Vector3f(1, 1, 1));

    /**
     * Unlike the game's, no rotation between these steps.
     */
    public void apply(boolean leftHand, PoseStack poseStack) {
        poseStack.translate(leftHand ? -translation.x : translation.x, translation.y, translation.z);
        poseStack.scale(scale.x, scale.y, scale.z);
    }
}
