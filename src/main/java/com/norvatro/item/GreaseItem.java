/*
 * Applies grease to the item in the player's other hand by holding this item for a use. use stores
 * the starting hand in an instance field and starts the use; finishUsingItem reads that field on
 * the server side. It tags the target stack with this item's type and an expiry game time, adds a
 * 20-tick cooldown and consumes one grease.
 */
package com.norvatro.item;

import com.norvatro.Grease;
import com.norvatro.GreasePlatform;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.core.component.DataComponents;

import org.jetbrains.annotations.NotNull;

public class GreaseItem extends Item {
    private final String type;
    private InteractionHand useHand;

    public GreaseItem(String typeString, Item.Properties properties) {
        super(properties);
        this.type = typeString;
    }

    @Override
    @NotNull
    public ItemStack finishUsingItem(ItemStack stack, Level world, LivingEntity user) {
        if(!world.isClientSide) {
            // Grease is applied to the item held in the hand not holding the grease
            InteractionHand target = useHand == InteractionHand.MAIN_HAND? InteractionHand.OFF_HAND: InteractionHand.MAIN_HAND;
            ItemStack targetStack = user.getItemInHand(target);
            // The target qualifies if it has a tool component or Grease.enableGrease accepts its
            // item. Otherwise the player gets a message and the grease is not consumed.
            if(!targetStack.has(DataComponents.TOOL) && !Grease.enableGrease(targetStack.getItem())) {
                ((Player) user).displayClientMessage(Component.translatable("grease.fail.message"), false);
                return stack;
            }
            targetStack.set(GreasePlatform.getGrease(), getType());
            // Stored as an absolute deadline, e.g. getGameTime returning 1000 with grease_tick
            // 6000 stores 7000.
            targetStack.set(GreasePlatform.getGreaseAge(), world.getGameTime() + Grease.getConfig().grease_tick);
            ((Player) user).getCooldowns().addCooldown(stack, 20);
            // Shrinking happens only after both components are set.
            stack.shrink(1);
        }
        return stack;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand interactionHand) {
        useHand = interactionHand;
        // Vanilla starts the use here, and finishUsingItem runs once the getUseDuration ticks have
        // passed.
        return ItemUtils.startUsingInstantly(level, player, interactionHand);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.CROSSBOW;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity user) {
        // 32 ticks, about 1.6 seconds at 20 ticks per second.
        return 32;
    }

    /**
     * The grease component on greased stacks gets this value.
     */
    public String getType() { return this.type; }
}
