// NeoForge stand-in.
package net.neoforged.fml;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

/**
 * Boots the host as FML does. The mod, found by its mods.toml, is loaded once per JVM; each start
 * brings a new integrated server and, on the client side, a new client.
 */
public final class ModLoader {
    private static ModContainer container;
    private static final List<Object> mods = new ArrayList<>();

    public static MinecraftServer start(Dist dist) {
        if (container == null) load(dist);
        MinecraftServer server = new MinecraftServer();
        if (dist == Dist.CLIENT) {
            new Minecraft(server);
            IEventBus modBus = container.getEventBus();
            modBus.post(new RegisterKeyMappingsEvent());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            modBus.post(new RegisterParticleProvidersEvent());
        }
        return server;
    }

    public static ModContainer getContainer() { return container; }
    public static List<Object> getMods() { return mods; }

    private static void load(Dist dist) {
        FMLEnvironment.dist = dist;
        try {
            for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
                if (!modId.find()) throw new IllegalStateException("No modId in " + toml);
                container = new ModContainer(modId.group(1), BusBuilder.builder().build());
                List<Class<?>> classes = scan(Path.of(toml.toURI()).getParent().getParent());
                // Subscribers are registered here before the mod class is constructed, while FML
                // constructs the mod first and then registers them.
                for (Class<?> cls : classes) {
                    EventBusSubscriber subscriber = cls.getAnnotation(EventBusSubscriber.class);
                    if (subscriber == null || !List.of("", container.getModId()).contains(subscriber.modid())
                            || !Arrays.asList(subscriber.value()).contains(dist)) continue;
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? container.getEventBus() : NeoForge.EVENT_BUS).register(cls);
                }
                for (Class<?> cls : classes) {
                    Mod mod = cls.getAnnotation(Mod.class);
                    // The first public constructor is taken whatever its parameters are, while FML
                    // picks the constructor whose parameters it can supply.
                    if (mod != null && mod.value().equals(container.getModId())) mods.add(construct(cls.getConstructors()[0], dist));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        if (container == null) throw new IllegalStateException("No mod on the class path");
        BuiltInRegistries.all().forEach(registry -> container.getEventBus().post(new RegisterEvent(registry)));
        container.getEventBus().post(new RegisterPayloadHandlersEvent());
    }

    private static Object construct(Constructor<?> constructor, Dist dist) {
        Object[] args = Arrays.stream(constructor.getParameterTypes())
                .map(type -> type == IEventBus.class ? container.getEventBus() : type == ModContainer.class ? container : dist).toArray();
        try {
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + constructor.getDeclaringClass(), e);
        }
    }

    /** Every class under the mod's root that loads outside the game. */
    private static List<Class<?>> scan(Path root) throws IOException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), ".");
                try {
                    // A class that fails to load or link is skipped here, unlike FML, which reads
                    // the annotations from bytecode without loading classes.
                    classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
                } catch (ClassNotFoundException | LinkageError e) {
                    // not loadable outside the game
                }
            }
        }
        return classes;
    }
}
