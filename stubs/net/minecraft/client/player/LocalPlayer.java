// Minecraft stand-in.
package net.minecraft.client.player;

import java.util.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;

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
