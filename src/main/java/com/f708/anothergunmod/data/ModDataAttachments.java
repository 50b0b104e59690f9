package com.f708.anothergunmod.data;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModDataAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "anothergunmod");

    /** Whether the player looks through a rifle's spyglass; set on the server and sent to the client. */
    public static final Supplier<AttachmentType<Boolean>> SCOPING = ATTACHMENT_TYPES.register("scoping", () -> AttachmentType.builder(() -> false).build());

    public static void register(IEventBus eventBus) {
        ATTACHMENT_TYPES.register(eventBus);
    }
}
