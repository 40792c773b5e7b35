/*
 * Mixin into ItemStack that removes expired grease from a stack at the start of each inventory
 * tick.
 */
package com.norvatro.neoforge.mixin;

import com.norvatro.GreasePlatform;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({ItemStack.class})
public class ItemMixin {
    // Casts the mixin instance to ItemStack. This holds because the mixin's members are merged
    // into ItemStack itself.
    @Unique
    ItemStack stack = (ItemStack) (Object) this;

    // Runs at HEAD, before vanilla tick logic. For example, with an expiry of 24000 and a game
    // time of 24000, the difference is 0, so the grease is removed.
    @Inject(method = "inventoryTick(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/entity/Entity;IZ)V", at = @At(value = "HEAD"))
    private void injectInventoryTick(Level world, Entity entity, int slot, boolean selected, CallbackInfo ci) {
        // Remove the grease once its expiry time has been reached
        if (stack.has(GreasePlatform.getGreaseAge()) && stack.getOrDefault(GreasePlatform.getGreaseAge(), 0L) - world.getGameTime() <= 0) {
            // Both components are cleared together, so a stack is not left with a grease type and
            // no expiry, or the other way round.
            stack.remove(GreasePlatform.getGrease());
            stack.remove(GreasePlatform.getGreaseAge());
        }
    }
}
