/*
 * Checks the mod end to end: registration, greasing through a use, expiry at the deadline, the
 * config file, the shell drawn over greased items, the creative tab and the bundled assets. All
 * tests share JVM-wide state: the registries that GreaseExample.start fills once before all tests,
 * and Grease's static config. For that reason, the two tests that change the config reset it
 * before they end. Rendering goes through GreaseExample.render, whose vertices are collected in
 * order as Draw records.
 */
package com.norvatro;

import static com.norvatro.GreasePlatform.getGrease;
import static com.norvatro.GreasePlatform.getGreaseAge;
import static com.norvatro.neoforge.GreaseNeoForge.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;

class GreaseTest {
    /**
     * Registry paths of all twelve items. The first six are the greases, in the order the creative
     * tab must list them.
     */
    static final List<String> ITEMS = List.of("lightning_grease", "sacred_grease", "fire_grease", "magic_grease", "poison_grease", "freezing_grease",
            "sword_fx", "axe_fx", "hoe_fx", "pickaxe_fx", "shovel_fx", "default_fx");

    /**
     * One drawn vertex: the model's name, the render type it went into and its transformed
     * position.
     */
    record Draw(String model, RenderType renderType, Vector3f position) {
    }

    @BeforeAll
    static void start() {
        GreaseExample.start();
    }

    static ResourceLocation grease(String path) {
        return ResourceLocation.fromNamespaceAndPath("grease", path);
    }

    /**
     * Puts a player holding the two stacks on a fresh level at game time 1000, so a new coat's
     * deadline is 1000 + grease_tick. With isClientSide true, greasing does nothing, as the third
     * test checks.
     */
    static Player holding(boolean isClientSide, ItemStack mainHand, ItemStack offHand) {
        Level level = new Level(isClientSide);
        level.setGameTime(1000);
        Player player = new Player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, mainHand);
        player.setItemInHand(InteractionHand.OFF_HAND, offHand);
        return player;
    }

    static ItemStack sword() {
        return new ItemStack(new SwordItem(new Item.Properties()));
    }

    static List<Draw> render(ItemStack stack, int tickCount) {
        Minecraft minecraft = new Minecraft();
        // A negative tickCount leaves minecraft.player null, which the shell tests expect to give
        // swirl offsets of 0.
        if (tickCount >= 0) {
            minecraft.player = new LocalPlayer(new Level(true));
            minecraft.player.tickCount = tickCount;
        }
        List<Draw> draws = new ArrayList<>();
        // The pose must end as the identity matrix, so every push made while drawing needs a
        // matching pop.
        assertEquals(new Matrix4f(), GreaseExample.render(stack, minecraft, renderType -> (model, position) -> draws.add(new Draw(model.name(), renderType, position))).last());
        return draws;
    }

    static ItemStack greased(ItemStack stack) {
        // Sets only the grease kind, with no deadline, so inventory ticks leave it in place, as
        // coatWearsOffAtTheDeadline checks.
        stack.set(getGrease(), "fire");
        return stack;
    }

    @Test
    void startRegistersItemsTabAndComponents() {
        for (String item : ITEMS) {
            assertNotNull(BuiltInRegistries.ITEM.get(grease(item)), item);
        }
        assertEquals(MAIN_TAB.get(), BuiltInRegistries.CREATIVE_MODE_TAB.get(grease("grease_tab")));
        assertEquals(getGrease(), BuiltInRegistries.DATA_COMPONENT_TYPE.get(grease("grease")));
        assertEquals(getGreaseAge(), BuiltInRegistries.DATA_COMPONENT_TYPE.get(grease("grease_age")));
    }

    @Test
    void fireGreaseCoatsTheSwordInTheOtherHand() {
        ItemStack sword = sword(), grease = new ItemStack(FIRE_GREASE.get(), 4);
        Player player = holding(false, sword, grease);
        GreaseExample.useGrease(player, InteractionHand.OFF_HAND);
        assertEquals("fire", sword.get(getGrease()));
        // The deadline is 1000 + 6000. One of the four greases is used up, and the grease item
        // gets a 20-tick cooldown.
        assertEquals(7000L, sword.get(getGreaseAge()));
        assertEquals(3, grease.getCount());
        assertEquals(20, player.getCooldowns().cooldowns.get(grease.getItem()));
    }

    @Test
    void greaseTakesTheOtherHandRejectsNonToolsAndSkipsTheClient() {
        ItemStack axe = new ItemStack(new AxeItem(new Item.Properties()));
        // Grease held in the main hand coats the axe in the off hand: the target is the hand that
        // does not hold the grease.
        GreaseExample.useGrease(holding(false, new ItemStack(SACRED_GREASE.get()), axe), InteractionHand.MAIN_HAND);
        assertEquals("sacred", axe.get(getGrease()));

        // A plain Item is no tool and is not in the config's list. So the use fails with a
        // message, consumes nothing and starts no cooldown.
        ItemStack stick = new ItemStack(new Item(new Item.Properties())), grease = new ItemStack(FIRE_GREASE.get(), 4);
        Player player = holding(false, stick, grease);
        GreaseExample.useGrease(player, InteractionHand.OFF_HAND);
        assertEquals("grease.fail.message", player.lastMessage.key());
        assertFalse(stick.has(getGrease()) || stick.has(getGreaseAge()));
        assertEquals(4, grease.getCount());
        assertTrue(player.getCooldowns().cooldowns.isEmpty());

        ItemStack sword = sword();
        // The same grease stack on a client-side level: the sword stays bare and the count stays
        // 4.
        GreaseExample.useGrease(holding(true, sword, grease), InteractionHand.OFF_HAND);
        assertFalse(sword.has(getGrease()));
        assertEquals(4, grease.getCount());
    }

    @Test
    void coatWearsOffAtTheDeadline() {
        ItemStack sword = sword();
        Player player = holding(false, sword, new ItemStack(FIRE_GREASE.get(), 4));
        GreaseExample.useGrease(player, InteractionHand.OFF_HAND);
        // At 6999 both components stay. At 7000, equal to the deadline, both are removed.
        player.level().setGameTime(6999);
        sword.inventoryTick(player.level(), player, 0, true);
        assertTrue(sword.has(getGrease()) && sword.has(getGreaseAge()));
        player.level().setGameTime(7000);
        sword.inventoryTick(player.level(), player, 0, true);
        assertFalse(sword.has(getGrease()) || sword.has(getGreaseAge()));

        ItemStack noDeadline = greased(sword());
        noDeadline.inventoryTick(player.level(), player, 0, true);
        assertTrue(noDeadline.has(getGrease()));
    }

    @Test
    void configFileSetsTheDeadlineAndListedItems() throws Exception {
        Path file = GreasePlatform.getConfigDirectory().resolve("grease.json");
        // Written before init so that it is read, not replaced. Fields left out, like
        // force_visual, keep their defaults.
        Files.writeString(file, "{\"grease_tick\": 100, \"items\": [\"minecraft:bow\"]}");
        Grease.init();
        // Registered as minecraft:bow so its id matches the configured list, giving a deadline of
        // 1000 + 100.
        ItemStack bow = new ItemStack(BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace("bow"), new Item(new Item.Properties())));
        GreaseExample.useGrease(holding(false, bow, new ItemStack(FIRE_GREASE.get(), 4)), InteractionHand.OFF_HAND);
        assertEquals(1100L, bow.get(getGreaseAge()));

        Files.delete(file);
        // With the file gone, init writes the defaults again, which also resets the shared config
        // for later tests.
        Grease.init();
        assertTrue(Files.readString(file).contains("\"grease_tick\": 6000"));
        // The defaults have an empty item list, so the bow is no longer enabled.
        assertFalse(Grease.getConfig().force_visual || Grease.enableGrease(bow.getItem()));
    }

    @Test
    void greasedSwordGetsTheSwirlShellAfterItsModel() {
        // Draws 0 and 1 are the sword's own two vertices, and 2 and 3 are the shell's. tickCount
        // 250 is expected to give offsets of 0.5.
        List<Draw> draws = render(greased(sword()), 250);
        assertEquals(RenderType.solid(), draws.get(1).renderType());
        for (Draw shell : draws.subList(2, 4)) {
            assertEquals("grease:sword_fx", shell.model());
            assertEquals(RenderType.energySwirl(grease("textures/overlay/fire.png"), 0.5F, 0.5F), shell.renderType());
        }
        // The unit shell, scaled by the GUI's 0.5 and by 1.05 about its centre, which the GUI moves up 0.25.
        assertTrue(draws.get(2).position().equals(new Vector3f(-0.2625F, -0.0125F, -0.2625F), 1e-6F));
        assertTrue(draws.get(3).position().equals(new Vector3f(0.2625F, 0.5125F, 0.2625F), 1e-6F));
    }

    @Test
    void shellFollowsToolTypeGreaseKindForceVisualAndPlayer() {
        assertEquals("grease:axe_fx", render(greased(new ItemStack(new AxeItem(new Item.Properties()))), 0).get(2).model());
        ItemStack deadlineOnly = sword();
        // A deadline without a grease kind draws no shell, leaving only the model's two vertices.
        deadlineOnly.set(getGreaseAge(), 7000L);
        assertEquals(2, render(deadlineOnly, 0).size());
        // With no player, the expected u offset is 0.
        assertEquals(0F, render(greased(sword()), -1).get(2).renderType().u());

        ItemStack stick = greased(new ItemStack(new Item(new Item.Properties())));
        // A greased non-tool draws no shell unless force_visual is on, and then it uses the
        // default shell.
        assertEquals(2, render(stick, 0).size());
        Grease.getConfig().force_visual = true;
        try {
            assertEquals("grease:default_fx", render(stick, 0).get(2).model());
        } finally {
            Grease.getConfig().force_visual = false;
        }
    }

    @Test
    void creativeTabListsTheSixGreases() {
        CreativeModeTab tab = MAIN_TAB.get();
        // Contents are filled by buildContents, so it runs before the display items are read.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        assertEquals("itemGroup.grease.title", tab.getDisplayName().key());
        assertEquals(LIGHTNING_GREASE.get(), tab.getIconItem().getItem());
        // Compares registry paths, in display order, with the first six entries of ITEMS.
        assertEquals(ITEMS.subList(0, 6), tab.getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).path()).toList());
    }

    @Test
    void everyItemHasModelAndNameAndEveryKindItsOverlay() throws Exception {
        ClassLoader resources = getClass().getClassLoader();
        // The checks are plain substring searches on the raw file, decoded with the platform's
        // default charset, not a JSON parse. A key counts only with its quotes.
        String lang = new String(resources.getResourceAsStream("assets/grease/lang/en_us.json").readAllBytes());
        for (String item : ITEMS) {
            assertNotNull(resources.getResource("assets/grease/models/item/" + item + ".json"), item);
            assertTrue(lang.contains("\"item.grease." + item + "\""), item);
        }
        assertTrue(lang.contains("\"itemGroup.grease.title\"") && lang.contains("\"grease.fail.message\""));
        for (String kind : List.of("lightning", "sacred", "fire", "magic", "poison", "freezing")) {
            ResourceLocation texture = Grease.getIdentifier(kind);
            // Each grease kind needs the overlay file that Grease.getIdentifier points at.
            assertNotNull(resources.getResource("assets/" + texture.namespace() + "/" + texture.path()), kind);
        }
    }
}
