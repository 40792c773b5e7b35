/*
 * Runs the mod outside the game. start does the loader's startup, useGrease and render replay the
 * calls the game makes to use and draw an item, and main chains them into a printed walk through.
 * GreaseTest reuses start, useGrease and render. Everything they register lives in static
 * registries that all later calls share.
 */
package com.norvatro;

import static com.norvatro.GreasePlatform.getGrease;
import static com.norvatro.GreasePlatform.getGreaseAge;
import static com.norvatro.neoforge.GreaseNeoForge.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norvatro.neoforge.GreaseNeoForge;

import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransform;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

// Does the loader's part, constructing the mod and posting the registry events, then plays one round of the game's calls.
public class GreaseExample {
    /**
     * Set by the first call. Later calls return at once, so the mod is constructed and its events
     * are posted only once per JVM.
     */
    private static boolean started;

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        IEventBus modEventBus = BusBuilder.builder().build();
        new GreaseNeoForge(modEventBus);
        // Each event pairs a registry key with the static registry of that kind, where the tests
        // later look up what was registered.
        modEventBus.post(new RegisterEvent(Registries.DATA_COMPONENT_TYPE, BuiltInRegistries.DATA_COMPONENT_TYPE));
        modEventBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modEventBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
    }

    // The game starts using the grease and finishes using it once its use duration has passed.
    public static void useGrease(Player player, InteractionHand hand) {
        // If use starts using the item, LivingEntity records the hand and the ticks left from
        // getUseDuration. Otherwise the loop below does nothing.
        player.getItemInHand(hand).getItem().use(player.level(), player, hand);
        // A use finishes only when the count drops to exactly 0. So a duration from 1 to 32
        // completes within these ticks, while a longer one, or one of 0 or less, does not.
        for (int tick = 0; tick < 32; tick++) {
            player.updatingUsingItem();
        }
    }

    // Draws the stack in the GUI; each model is a unit block that the GUI shows at half size, a quarter higher.
    public static PoseStack render(ItemStack stack, Minecraft minecraft, MultiBufferSource buffers) {
        ItemModelShaper shaper = new ItemModelShaper();
        // Translate, then scale, as ItemTransform.apply does. If applied, this takes the model
        // corner (1, 1, 1) to (0.5, 0.75, 0.5).
        ItemTransforms gui = new ItemTransforms(Map.of(ItemDisplayContext.GUI, new ItemTransform(new Vector3f(0, 0.25F, 0), new Vector3f(0.5F, 0.5F, 0.5F))));
        for (Item item : List.of(stack.getItem(), SWORD_FX.get(), AXE_FX.get(), HOE_FX.get(), PICKAXE_FX.get(), SHOVEL_FX.get(), DEFAULT_FX.get())) {
            // Each model is named by its registry id, such as grease:sword_fx. An unregistered
            // item, like the tests' plain swords, gets a null key and so the name "null".
            shaper.register(item, new BakedModel(String.valueOf(BuiltInRegistries.ITEM.getKey(item)), List.of(new Vector3f(0, 0, 0), new Vector3f(1, 1, 1)), gui));
        }
        PoseStack pose = new PoseStack();
        new ItemRenderer(minecraft, shaper).render(stack, ItemDisplayContext.GUI, false, pose, buffers, 0xF000F0, 0, shaper.getItemModel(stack.getItem()));
        return pose;
    }

    public static void main(String[] args) {
        start();
        Level level = new Level(false);
        level.setGameTime(1000);
        LocalPlayer player = new LocalPlayer(level);
        ItemStack sword = new ItemStack(BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace("iron_sword"), new SwordItem(new Item.Properties())));
        ItemStack grease = new ItemStack(FIRE_GREASE.get(), 4);
        player.setItemInHand(InteractionHand.MAIN_HAND, sword);
        player.setItemInHand(InteractionHand.OFF_HAND, grease);
        useGrease(player, InteractionHand.OFF_HAND);
        System.out.println("sword: grease=" + sword.get(getGrease()) + " grease_age=" + sword.get(getGreaseAge()) + "; fire grease left: " + grease.getCount());

        Minecraft minecraft = new Minecraft();
        minecraft.player = player;
        player.tickCount = 250;
        render(sword, minecraft, renderType -> (model, position) -> System.out.println("drew " + model.name() + " into " + renderType + " at " + position));

        // One tick before the deadline of 1000 + 6000, then at it. The tests expect the coat to
        // last through 6999 and be gone at 7000.
        for (long time : new long[] {6999, 7000}) {
            level.setGameTime(time);
            sword.inventoryTick(level, player, 0, true);
            System.out.println("tick at " + time + ": grease=" + sword.get(getGrease()) + " grease_age=" + sword.get(getGreaseAge()));
        }
    }
}
