// NeoForge stand-in.
package net.neoforged.fml.config;

public interface IConfigSpec {
    /** Takes the values the config file would hold; here every value keeps its default. */
    void load();
}
