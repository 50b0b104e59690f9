// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;
import net.neoforged.neoforge.common.NeoForge;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, UUID uuid, Inventory inventory) {
        super(level, uuid, inventory);
    }

    @Override
    public boolean isCreative() { return false; }

    /** The field of view factor, 1 at rest, as ComputeFovModifierEvent's listeners leave it. */
    public float getFieldOfViewModifier() {
        return NeoForge.EVENT_BUS.post(new ComputeFovModifierEvent(this, 1.0F)).getNewFovModifier();
    }
}
