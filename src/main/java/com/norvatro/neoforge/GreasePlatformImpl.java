/*
 * NeoForge side of the platform accessors. The config path comes from FML. The component getters
 * resolve deferred holders, so they only work after registration has run.
 */
package com.norvatro.neoforge;

import java.nio.file.Path;

import net.minecraft.core.component.DataComponentType;
import net.neoforged.fml.loading.FMLPaths;

public class GreasePlatformImpl {
    public static Path getConfigDirectory() {
        return FMLPaths.CONFIGDIR.get();
    }
    public static DataComponentType<Long> getGreaseAge() {
        return GreaseNeoForge.GREASE_AGE_COMPONENT_TYPE.get();
    }
    public static DataComponentType<String> getGrease() {
        return GreaseNeoForge.GREASE_COMPONENT_TYPE.get();
    }
}
