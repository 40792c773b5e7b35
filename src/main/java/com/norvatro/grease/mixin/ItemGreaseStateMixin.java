/*
 * A mixin adds a class_1799 field to class_10444 and implements ItemGreaseState on it, so any
 * class_10444 can be cast to that interface to store and read a stack.
 */
package com.norvatro.grease.mixin;

import com.norvatro.grease.ItemGreaseState;

import net.minecraft.class_10444;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_10444.class)
public class ItemGreaseStateMixin implements ItemGreaseState {
  @Unique
  private class_1799 grease$itemStack;

  @Override
  public void setItemStack(class_1799 stack) {
    grease$itemStack = stack;
  }

  @Override
  public class_1799 getItemStack() {
    return grease$itemStack;
  }
}
