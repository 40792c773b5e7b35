package com.norvatro.grease.item;

import com.norvatro.grease.Grease;
import com.norvatro.grease.GreasePlatform;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_5328;
import net.minecraft.class_9334;

import org.jetbrains.annotations.NotNull;

public class GreaseItem extends class_1792 {
    private final String type;
    private class_1268 useHand;

    public GreaseItem(String typeString, class_1792.class_1793 properties) {
        super(properties);
        this.type = typeString;
    }

    @Override
    @NotNull
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if(!world.field_9236) {
            // Grease is applied to the item held in the hand not holding the grease
            class_1268 target = useHand == class_1268.field_5808? class_1268.field_5810: class_1268.field_5808;
            class_1799 targetStack = user.method_5998(target);
            // Both checks must fail to reject; then nothing is written or consumed.
            if(!targetStack.method_57826(class_9334.field_50077) && !Grease.enableGrease(targetStack.method_7909())) {
                ((class_1657)(Object)user).method_7353(class_2561.method_43471("grease.fail.message"), false);
                return stack;
            }
            targetStack.method_57379(GreasePlatform.getGrease(), getType());
            // Stored as an absolute deadline, e.g. method_8510 returning 1000 with grease_tick
            // 6000 stores 7000.
            targetStack.method_57379(GreasePlatform.getGreaseAge(), world.method_8510() + Grease.getConfig().grease_tick);
            ((class_1657)(Object)user).method_7357().method_62835(stack, 20);
            // Only one item is consumed, and only after both components are set.
            stack.method_7934(1);
        }
        return stack;
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 interactionHand) {
        useHand = interactionHand;
        return class_5328.method_29282(level, player, interactionHand);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8947;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 32;
    }

    public String getType() { return this.type; }
}
