/*
 * Client mixin that draws an animated overlay after ItemRenderer renders a greased stack. It picks
 * an effect-item model by tool class and applies the display transform, scaled slightly larger
 * than the item. It then redraws that model through the swirl render type, textured for the
 * stack's grease type. The effect items come from GreaseNeoForge.
 */
package com.norvatro.neoforge.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norvatro.Grease;
import com.norvatro.GreasePlatform;
import com.norvatro.client.GreaseRenderLayer;
import com.norvatro.neoforge.GreaseNeoForge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemRenderer.class)
public abstract class ItemRendererMixin {
    @Shadow
    protected abstract void renderModelLists(BakedModel model, ItemStack stack, int light, int overlay, PoseStack matrices, VertexConsumer vertices);

    @Shadow
    @Final
    private ItemModelShaper itemModelShaper;

    @Shadow
    @Final
    private Minecraft minecraft;

    /**
     * Injects at RETURN, so the overlay is drawn on top of the item's own model with the same
     * pose, light and buffers.
     */
    @Inject(method = "render(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemDisplayContext;ZLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;IILnet/minecraft/client/resources/model/BakedModel;)V", at = @At("RETURN"))
    private void injectRenderItem(ItemStack stack, ItemDisplayContext itemDisplayContext, boolean leftHand, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay, BakedModel model, CallbackInfo ci) {
        // Stacks without the grease component get no overlay.
        if (!stack.has(GreasePlatform.getGrease())) {
            return;
        }
        // The instanceof chain picks the first matching tool class, so order matters only for an
        // item that extends more than one of them.
        if (stack.getItem() instanceof SwordItem) {
            model = itemModelShaper.getItemModel(GreaseNeoForge.SWORD_FX.get());
        } else if (stack.getItem() instanceof AxeItem) {
            model = itemModelShaper.getItemModel(GreaseNeoForge.AXE_FX.get());
        } else if (stack.getItem() instanceof HoeItem) {
            model = itemModelShaper.getItemModel(GreaseNeoForge.HOE_FX.get());
        } else if (stack.getItem() instanceof PickaxeItem) {
            model = itemModelShaper.getItemModel(GreaseNeoForge.PICKAXE_FX.get());
        } else if (stack.getItem() instanceof ShovelItem) {
            model = itemModelShaper.getItemModel(GreaseNeoForge.SHOVEL_FX.get());
        } else if (Grease.getConfig().force_visual) {
            model = itemModelShaper.getItemModel(GreaseNeoForge.DEFAULT_FX.get());
        } else {
            return;
        }
        // The push is paired with the pop at the end, so the transforms below don't leak into
        // later rendering.
        matrices.pushPose();
        model.getTransforms().getTransform(itemDisplayContext).apply(leftHand, matrices);
        // Scaling by 1.05 makes the overlay slightly larger than the item so it shows around the
        // edges. The following -0.5 translate recentres the unit model on the origin.
        matrices.scale(1.05F, 1.05F, 1.05F);
        matrices.translate(-0.5F, -0.5F, -0.5F);
        // Stays 0 when no player exists, which freezes the animation instead of failing.
        float tick = 0F;
        if(minecraft.player != null){
            tick = minecraft.player.tickCount;
        }
        // The offset cycles through [0, 1) every 100 player ticks. For example, tick 250 gives 2.5
        // % 1 = 0.5 on both axes. The texture comes from the stack's grease type string.
        RenderType renderLayer = GreaseRenderLayer.getEnergySwirl(Grease.getIdentifier(stack.get(GreasePlatform.getGrease())), (tick * 0.01F) % 1, (tick * 0.01F) % 1);
        // Wraps the swirl layer in the glint-style buffer, with the glint flag set to true.
        VertexConsumer vertexConsumer = ItemRenderer.getFoilBuffer(vertexConsumers, renderLayer, true, false);
        // Redraws the chosen effect model into the swirl buffer using the item's light and
        // overlay.
        renderModelLists(model,stack, light, overlay, matrices, vertexConsumer);
        matrices.popPose();
    }
}
