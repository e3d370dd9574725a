/* Stand-in for FML's paths: the config directory, run/config unless -Dhost.configDir names another. */
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        return Path.of(System.getProperty("host.configDir", "run/config"));
    }
}
