/* Stand-in for Fabric Loader: the config directory, run/config unless -Dhost.configDir names another. */
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of(System.getProperty("host.configDir", "run/config"));
    }
}
