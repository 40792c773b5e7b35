/*
 * Sets up the mod on NeoForge. It declares deferred registers for items, a creative tab and two
 * persistent data components, and fills them with six grease items, six plain effect items and the
 * two component types. The constructor runs Grease.init() and then attaches each register to the
 * mod event bus, which is what turns the declared holders into live registry entries. The renderer
 * mixin reads the effect items as overlay models. The platform accessors read the component
 * holders.
 */
package com.norvatro.neoforge;

import com.mojang.serialization.Codec;
import com.norvatro.Grease;
import com.norvatro.item.GreaseItem;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("grease")
public final class GreaseNeoForge {
    /**
     * Entries added here exist only after the register is attached to the bus in the constructor.
     * Calling get() on a holder before that fails.
     */
    public static DeferredRegister<Item> ITEMS = DeferredRegister.Items.createItems("grease");
    public static DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "grease");
    public static final DeferredRegister.DataComponents DATA_COMPONENT = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "grease");

    /**
     * The icon and display lambdas name item holders declared further down. This works because the
     * lambdas run later, when the tab is built or shown, not during static initialisation.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN_TAB = TABS.register("grease_tab", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(GreaseNeoForge.LIGHTNING_GREASE))
            .title(Component.translatable("itemGroup.grease.title"))
            .displayItems((context, entries) -> {
                // Only the six grease items are added, so the effect items stay out of the tab.
                entries.accept(GreaseNeoForge.LIGHTNING_GREASE.get());
                entries.accept(GreaseNeoForge.SACRED_GREASE.get());
                entries.accept(GreaseNeoForge.FIRE_GREASE.get());
                entries.accept(GreaseNeoForge.MAGIC_GREASE.get());
                entries.accept(GreaseNeoForge.POISON_GREASE.get());
                entries.accept(GreaseNeoForge.FREEZING_GREASE.get());
            }).build());

    /**
     * Each grease item is built with a short type string and stacks to 16.
     */
    public static final DeferredHolder<Item, Item> LIGHTNING_GREASE = ITEMS.register("lightning_grease", () -> new GreaseItem("lightning", new Item.Properties().stacksTo(16)));
    public static final DeferredHolder<Item, Item> SACRED_GREASE = ITEMS.register("sacred_grease", () -> new GreaseItem("sacred", new Item.Properties().stacksTo(16)));
    public static final DeferredHolder<Item, Item> FIRE_GREASE = ITEMS.register("fire_grease", () -> new GreaseItem("fire", new Item.Properties().stacksTo(16)));
    public static final DeferredHolder<Item, Item> MAGIC_GREASE = ITEMS.register("magic_grease", () -> new GreaseItem("magic", new Item.Properties().stacksTo(16)));
    public static final DeferredHolder<Item, Item> POISON_GREASE = ITEMS.register("poison_grease", () -> new GreaseItem("poison", new Item.Properties().stacksTo(16)));
    public static final DeferredHolder<Item, Item> FREEZING_GREASE = ITEMS.register("freezing_grease", () -> new GreaseItem("freezing", new Item.Properties().stacksTo(16)));
    /**
     * The effect items are plain items with no behaviour. ItemRendererMixin uses their models as
     * the glowing overlay, picking one per tool type, with DEFAULT_FX as the fallback.
     */
    public static final DeferredHolder<Item, Item> SWORD_FX = ITEMS.register("sword_fx", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> AXE_FX = ITEMS.register("axe_fx", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> HOE_FX = ITEMS.register("hoe_fx", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> PICKAXE_FX = ITEMS.register("pickaxe_fx", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> SHOVEL_FX = ITEMS.register("shovel_fx", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> DEFAULT_FX = ITEMS.register("default_fx", () -> new Item(new Item.Properties()));
    /**
     * A persistent long, so it is saved with the stack. ItemMixin reads it as the absolute game
     * time at which the grease runs out.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Long>> GREASE_AGE_COMPONENT_TYPE = DATA_COMPONENT.registerComponentType("grease_age", builder -> builder.persistent(Codec.LONG));
    /**
     * A persistent string naming the grease type. The renderer draws an overlay only when this
     * component is present.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>> GREASE_COMPONENT_TYPE = DATA_COMPONENT.registerComponentType("grease", builder -> builder.persistent(Codec.STRING));
    public GreaseNeoForge(IEventBus modEventBus){
        // Shared mod setup runs first, before any register is attached to the bus.
        Grease.init();
        ITEMS.register(modEventBus);
        TABS.register(modEventBus);
        DATA_COMPONENT.register(modEventBus);
    }
}
