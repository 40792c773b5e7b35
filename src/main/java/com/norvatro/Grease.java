/*
 * Loads the mod's settings once from grease.json in the platform config folder and serves them
 * through static methods. init must run before getConfig or enableGrease, because config stays
 * null until then. enableGrease matches an item's registry id against the configured list, and
 * getIdentifier maps a grease kind to its overlay texture.
 */
package com.norvatro;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Grease {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static Config config;

    /**
     * Reads grease.json from the config folder, writing it with the defaults when it is missing.
     */
    public static void init() {
        Path file = GreasePlatform.getConfigDirectory().resolve("grease.json");
        try {
            if (Files.exists(file)) {
                // Gson builds Config through its no-argument constructor, so fields the file
                // leaves out keep the defaults below. The test's file sets only grease_tick and
                // items.
                config = GSON.fromJson(Files.readString(file), Config.class);
            } else {
                config = new Config();
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(config));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Config getConfig() {
        return config;
    }

    // Items listed in the config take grease although they are no tools.
    public static boolean enableGrease(Item item) {
        return config.items.contains(String.valueOf(BuiltInRegistries.ITEM.getKey(item)));
    }

    public static ResourceLocation getIdentifier(String kind) {
        // Example: "fire" gives grease:textures/overlay/fire.png.
        return ResourceLocation.fromNamespaceAndPath("grease", "textures/overlay/" + kind + ".png");
    }

    public static class Config {
        public int grease_tick = 6000;
        public boolean force_visual = false;
        public List<String> items = new ArrayList<>();
    }
}
