/*
 * Interface for an object that stores one class_1799 stack and hands it back through a setter and
 * getter pair.
 */
package com.norvatro.grease;

import net.minecraft.class_1799;

public interface ItemGreaseState {
  void setItemStack(class_1799 stack);

  class_1799 getItemStack();
}
