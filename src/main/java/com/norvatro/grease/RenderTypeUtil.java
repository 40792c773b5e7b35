/*
 * Tells whether a class_1921 render type is one of three instances returned by its static methods.
 */
package com.norvatro.grease;

import net.minecraft.class_1921;

public class RenderTypeUtil {
  public static boolean isEnchantmentGlintRenderType(class_1921 renderType) {
    // The == comparison matches only those exact instances, not equal-looking copies.
    return renderType == class_1921.method_23590() ||
        renderType == class_1921.method_30676() ||
        renderType == class_1921.method_23591();
  }
}
