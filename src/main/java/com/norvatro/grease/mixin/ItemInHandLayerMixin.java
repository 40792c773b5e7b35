/*
 * Swaps the in-hand item render call so that items carrying the grease component draw an extra
 * glint layer. The stack is read back from the render state, where ItemModelResolverMixin stores
 * it at the head of updateForTopItem. If that capture has not happened, the stack is null and
 * rendering goes through unchanged. The component's string value selects the glint render type. A
 * wrapping buffer source then pairs that layer with the buffers the item requests.
 */
package com.norvatro.grease.mixin;

import com.norvatro.grease.GreasePlatform;
import com.norvatro.grease.ItemGreaseState;
import com.norvatro.grease.RenderTypeUtil;
import com.norvatro.grease.client.GreaseClient;

import net.minecraft.class_10444;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4720;
import net.minecraft.class_989;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_989.class)
public abstract class ItemInHandLayerMixin {

    @Redirect(
            method = "renderArmWithItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/renderer/item/ItemStackRenderState;render(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V")
    )
    private void redirectRender(class_10444 instance, class_4587 poseStack, class_4597 bufferSource,
                                int light, int overlay) {
        // The cast depends on the render state implementing ItemGreaseState.
        class_1799 stack = ((ItemGreaseState) instance).getItemStack();

        if (stack != null && stack.method_57826(GreasePlatform.getGrease())) {
            class_1921 greaseGlint = GreaseClient.getGlint((String) stack.method_58694(GreasePlatform.getGrease()));
            // With foil, only enchantment-glint render types get the grease layer; without foil,
            // every requested buffer does.
            boolean hasFoil = stack.method_7958();

            // Adds the grease glint layer to glint buffers, or to every buffer when the item has no foil
            class_4597 wrapped = renderType -> {
                // The base buffer is fetched first for every render type, so normal drawing is
                // kept and the grease consumer only writes alongside it.
                class_4588 base = bufferSource.getBuffer(renderType);
                if (RenderTypeUtil.isEnchantmentGlintRenderType(renderType)) {
                    class_4588 greaseConsumer = bufferSource.getBuffer(greaseGlint);
                    return class_4720.method_24037(base, greaseConsumer);
                }
                if (!hasFoil) {
                    class_4588 greaseConsumer = bufferSource.getBuffer(greaseGlint);
                    return class_4720.method_24037(base, greaseConsumer);
                }
                return base;
            };
            
            instance.method_65604(poseStack, wrapped, light, overlay);
        } else {
            // Without a stack or a grease component, the original buffer source is used.
            instance.method_65604(poseStack, bufferSource, light, overlay);
        }
    }
}
