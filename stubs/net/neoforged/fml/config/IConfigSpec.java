// Stand-in for NeoForge 21.1 (see README).
package net.neoforged.fml.config;

public interface IConfigSpec {
    /** Takes the values the config file would hold; here every value keeps its default. */
    void load();
}
