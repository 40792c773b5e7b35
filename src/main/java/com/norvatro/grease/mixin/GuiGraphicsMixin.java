/*
 * Declares a mixin on class_332 that adds no members or injections.
 */
package com.norvatro.grease.mixin;

import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_332.class)
public class GuiGraphicsMixin {
}
