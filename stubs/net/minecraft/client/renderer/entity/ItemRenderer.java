// Game stand-in.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    private final ItemModelShaper itemModelShaper;
    private final Minecraft minecraft;

    public ItemRenderer(Minecraft minecraft, ItemModelShaper itemModelShaper) {
        this.minecraft = minecraft;
        this.itemModelShaper = itemModelShaper;
    }

    /**
     * Unlike the game's, this ignores context, hand, light and overlay, and applies neither the
     * model transform nor centring.
     */
    public void render(ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay, BakedModel model) {
        renderModelLists(model, stack, light, overlay, poseStack, getFoilBuffer(bufferSource, RenderType.solid(), true, false));
    }

    private void renderModelLists(BakedModel model, ItemStack stack, int light, int overlay, PoseStack poseStack, VertexConsumer consumer) {
        for (Vector3f vertex : model.vertices()) {
            consumer.addVertex(model, poseStack.last().transformPosition(vertex, new Vector3f()));
        }
    }

    /**
     * Ignores the glint flag the game honours.
     */
    public static VertexConsumer getFoilBuffer(MultiBufferSource bufferSource, RenderType renderType, boolean isItem, boolean glint) {
        return bufferSource.getBuffer(renderType);
    }
}
