// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

/** Holds entries until RegisterEvent for its registry, then registers and binds them. */
public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) { return new DeferredRegister<>(registryKey, namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }
    public static DataComponents createDataComponents(String namespace) { return new DataComponents(namespace); }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        return add(new DeferredHolder<>(ResourceLocation.fromNamespaceAndPath(namespace, name)), supplier);
    }

    /**
     * Unlike NeoForge, which rejects a repeated name or any entry added after the registry event,
     * this stub accepts both.
     */
    protected <I extends T, H extends DeferredHolder<T, I>> H add(H holder, Supplier<? extends I> supplier) {
        entries.put(holder, supplier);
        return holder;
    }

    public Collection<DeferredHolder<T, ? extends T>> getEntries() { return List.copyOf(entries.keySet()); }

    /**
     * NeoForge throws when one register is attached to a second bus; this stub just adds another
     * listener.
     */
    @SuppressWarnings("unchecked")
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (!event.getRegistryKey().equals(registryKey)) return;
            entries.forEach((holder, supplier) -> {
                T value = supplier.get();
                Registry.register((Registry<T>) event.getRegistry(), holder.getId(), value);
                ((DeferredHolder<T, T>) holder).bind(value);
            });
        });
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) { super(Registries.ITEM, namespace); }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory, Item.Properties properties) {
            return add(new DeferredItem<>(ResourceLocation.fromNamespaceAndPath(namespace(), name)), () -> factory.apply(properties));
        }
    }

    public static class DataComponents extends DeferredRegister<DataComponentType<?>> {
        protected DataComponents(String namespace) { super(Registries.DATA_COMPONENT_TYPE, namespace); }

        public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(String name, UnaryOperator<DataComponentType.Builder<D>> builder) {
            return register(name, () -> builder.apply(DataComponentType.builder()).build());
        }
    }

    protected String namespace() { return namespace; }
}
