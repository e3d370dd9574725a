/*
 * Stand-in for the game loader's class loading (host side, not part of Slick): defines the
 * Minecraft, loader and Slick classes itself and passes their bytes through the Mixin transformer,
 * so that the mixins of slick.mixins.json apply as they do in the game. Other classes come from
 * the parent loader.
 */
package host;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class TransformingLoader extends ClassLoader {
    static {
        registerAsParallelCapable();
    }

    private static final String[] OWN = {"net.minecraft.", "com.mojang.", "dev.slick.", "net.fabricmc.api.",
            "net.fabricmc.loader.", "net.fabricmc.fabric.", "com.terraformersmc.", "net.neoforged.fml.",
            "net.neoforged.neoforge.", "net.neoforged.api.", "host.Game"};

    static volatile TransformingLoader current;
    private static IMixinTransformer transformer;

    public TransformingLoader(ClassLoader parent) {
        super(parent);
        current = this;
    }

    static boolean own(String name) {
        for (String prefix : OWN) {
            if (name.startsWith(prefix)) return true;
        }
        return false;
    }

    /** The class file of {@code name} as the parent holds it, or null. */
    static byte[] bytes(String name) throws IOException {
        try (InputStream in = current.getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!own(name)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                byte[] code;
                try {
                    code = bytes(name);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                if (code == null) throw new ClassNotFoundException(name);
                code = transformer().transformClassBytes(name, name, code);
                type = defineClass(name, code, 0, code.length);
            }
            if (resolve) resolveClass(type);
            return type;
        }
    }

    /** Boots Mixin on the first class that needs it, as the game's loader does before the game starts. */
    private static synchronized IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            Mixins.addConfiguration("slick.mixins.json");
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            try {
                Method phase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                phase.setAccessible(true);
                phase.invoke(null, MixinEnvironment.Phase.INIT);
                phase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            transformer = ((host.MixinService) MixinService.getService()).transformer();
        }
        return transformer;
    }
}
