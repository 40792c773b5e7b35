/*
 * Records on each item render state the stack it was last updated from, so later render hooks can
 * read it back. The stack is stored through ItemGreaseState at the head of updateForTopItem,
 * before that method runs.
 */
package com.norvatro.grease.mixin;

import com.norvatro.grease.ItemGreaseState;

import net.minecraft.class_10442;
import net.minecraft.class_10444;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_10442.class)
public class ItemModelResolverMixin {

    /**
     * The stack is handed on without a null check.
     */
    @Inject(method = "updateForTopItem", at = @At("HEAD"))
    private void captureItemStack(class_10444 state, class_1799 stack, class_811 context, class_1937 level, class_1309 owner, int seed, CallbackInfo ci) {
        ((ItemGreaseState) state).setItemStack(stack);
    }
}
