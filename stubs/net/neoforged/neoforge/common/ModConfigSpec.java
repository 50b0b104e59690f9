// NeoForge stand-in.
package net.neoforged.neoforge.common;

import java.util.*;
import net.neoforged.fml.config.*;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    @Override
    public void load() { values.forEach(value -> value.loaded = true); }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * The min and max are ignored here, so set accepts any number, while NeoForge corrects a
         * loaded value that falls outside the range.
         */
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(new DoubleValue(path, defaultValue)); }
        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(path, defaultValue)); }
        public ModConfigSpec build() { return new ModConfigSpec(values); }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final String path;
        private T value;
        private boolean loaded;

        ConfigValue(String path, T defaultValue) {
            this.path = path;
            this.value = defaultValue;
        }

        public T get() {
            if (!loaded) throw new IllegalStateException("Config not loaded: " + path);
            return value;
        }

        public void set(T value) { this.value = value; }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, double defaultValue) { super(path, defaultValue); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) { super(path, defaultValue); }
    }
}
