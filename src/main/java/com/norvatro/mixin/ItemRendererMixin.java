/*
 * After the item renderer finishes a stack, draws a second glowing pass for stacks that carry the
 * grease component. It picks an effect model by tool class, applies that model's transform for the
 * current display mode, and scales it about its centre. It then redraws the model through a
 * scrolling swirl render layer, whose texture comes from the component's string value. The
 * shadowed model lookup field and quad-render method let this extra pass reuse the renderer's own
 * helpers.
 */
package com.norvatro.mixin;

import com.norvatro.Grease;
import com.norvatro.client.GreaseRenderLayer;
import com.norvatro.item.ModItems;

import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_1743;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_763;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_918.class)
public abstract class ItemRendererMixin {
    /**
     * Resolves the baked model for each effect item's default stack.
     */
    @Shadow
    @Final
    private class_763 field_4732;

    @Shadow
    @Final
    private static class_1091 field_40532;

    /**
     * Draws a model's quads for the stack into a given consumer; used here with the effect model
     * instead of the item's own.
     */
    @Shadow
    protected abstract void method_23182(class_1087 model, class_1799 stack, int light, int overlay, class_4587 matrices, class_4588 vertexConsumer);

    /**
     * Injecting at RETURN draws the overlay after the normal item, so it layers on top.
     */
    @Inject(
            method = "Lnet/minecraft/client/render/item/ItemRenderer;renderItem(Lnet/minecraft/item/ItemStack;Lnet/minecraft/item/ModelTransformationMode;ZLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;IILnet/minecraft/client/render/model/BakedModel;ZF)V",
            at = @At("RETURN")
    )
    private void injectRenderItem(class_1799 stack, class_811 transformationMode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_1087 model, boolean useInventoryModel, float z, CallbackInfo ci) {
        // The component value is later cast to String and turned into the swirl texture
        // identifier.
        if (!stack.method_57826(Grease.GREASE_COMPONENT_TYPE)) return;
        // Pick the overlay effect model by tool type
        if (stack.method_7909() instanceof class_1829) {
            model = this.field_4732.method_3308(ModItems.SWORD_FX.method_7854());
        } else if (stack.method_7909() instanceof class_1743) {
            model = this.field_4732.method_3308(ModItems.AXE_FX.method_7854());
        } else if (stack.method_7909() instanceof class_1794) {
            model = this.field_4732.method_3308(ModItems.HOE_FX.method_7854());
        } else if (stack.method_7909() instanceof class_1810) {
            model = this.field_4732.method_3308(ModItems.PICKAXE_FX.method_7854());
        } else if (stack.method_7909() instanceof class_1821) {
            model = this.field_4732.method_3308(ModItems.SHOVEL_FX.method_7854());
        } else {
            // Other items get the generic overlay only when force_visual is enabled.
            if (!Grease.getConfig().force_visual) return;
            model = this.field_4732.method_3308(ModItems.DEFAULT_FX.method_7854());
        }
        // This push is matched by the pop at the end, so the extra transforms never leak into
        // later rendering.
        matrices.method_22903();
        model.method_4709().method_3503(transformationMode).method_23075(leftHanded, matrices);
        // Scale then translate grows the model 5% about its centre: 0.5 maps to 0 and stays put,
        // while 0 maps to -0.525.
        matrices.method_22905(1.05f, 1.05f, 1.05f);
        matrices.method_46416(-0.5f, -0.5f, -0.5f);
        // Player age drives the scrolling of the swirl texture
        float age = 0.0f;
        // With no client player, age stays 0 and the swirl does not scroll.
        if(class_310.method_1551().field_1724 != null) age = class_310.method_1551().field_1724.field_6012;
        // Both UV offsets wrap every 100 age units; age 250 gives 2.5 % 1 = 0.5.
        class_1921 renderLayer = GreaseRenderLayer.getEnergySwirl(
                Grease.getIdentifier((String) stack.method_57824(Grease.GREASE_COMPONENT_TYPE)),
                age * 0.01f % 1.0f, age * 0.01f % 1.0f);
        class_4588 vertexConsumer = class_918.method_23181(vertexConsumers, renderLayer, true, false);
        this.method_23182(model, stack, light, overlay, matrices, vertexConsumer);
        matrices.method_22909();
    }
}
