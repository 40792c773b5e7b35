/*
 * Static accessors for the config directory and the two grease data components. Each body forwards
 * to the NeoForge implementation, and @ExpectPlatform marks it to be swapped for the platform's
 * own version.
 */
package com.norvatro;

import com.norvatro.neoforge.GreasePlatformImpl;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.nio.file.Path;

import net.minecraft.core.component.DataComponentType;

public class GreasePlatform {
    @ExpectPlatform
    public static Path getConfigDirectory() {
        return GreasePlatformImpl.getConfigDirectory();
    }
    @ExpectPlatform
    public static DataComponentType<Long> getGreaseAge() {
        return GreasePlatformImpl.getGreaseAge();
    }
    @ExpectPlatform
    public static DataComponentType<String> getGrease() {
        return GreasePlatformImpl.getGrease();
    }

}
