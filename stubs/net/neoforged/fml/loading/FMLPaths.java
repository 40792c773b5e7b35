// Loader stand-in: its game directory is target/run.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() { return Path.of("target", "run", "config"); }
}
