/*
 * Registers the items declared here (three ammunition items, a magazine, six guns, a tube and an
 * auto loader) through one deferred register. Each item is exposed as a Supplier that resolves
 * only after registration has run. The gun code calls get() on these suppliers to compare and
 * create stacks.
 */
package com.f708.anothergunmod.item;

import com.f708.anothergunmod.item.custom.AutoGun;
import com.f708.anothergunmod.item.custom.FlameThrower;
import com.f708.anothergunmod.item.custom.MachineGun;
import com.f708.anothergunmod.item.custom.Magazine;
import com.f708.anothergunmod.item.custom.Revolver;
import com.f708.anothergunmod.item.custom.Rifle;
import com.f708.anothergunmod.item.custom.ShotGun;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    /**
     * Entries are created under the anothergunmod namespace, and the suppliers below stay
     * unresolved until register attaches this register to the bus.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("anothergunmod");

    /**
     * Ammunition and parts use the plain Item class and differ only in stack limit: for example,
     * 16 small bullets per slot but only 8 big bullets.
     */
    public static final Supplier<Item> SMALLBULLET = ITEMS.registerItem("small_bullet", Item::new, new Item.Properties().stacksTo(16));
    public static final Supplier<Item> BIGBULLET = ITEMS.registerItem("big_bullet", Item::new, new Item.Properties().stacksTo(8));
    public static final Supplier<Item> SHELL = ITEMS.registerItem("shell", Item::new, new Item.Properties().stacksTo(16));
    public static final Supplier<Item> MAGAZINE = ITEMS.registerItem("magazine", Magazine::new, new Item.Properties().stacksTo(1));
    /**
     * Guns stack to one, and AbstractGunItem charges one durability point per shot, so the
     * durability is roughly the shot count, such as 426 for the revolver; setNoRepair keeps them
     * from being repaired.
     */
    public static final Supplier<Item> REVOLVER = ITEMS.registerItem("revolver",Revolver::new, new Item.Properties().stacksTo(1).durability(426).setNoRepair());
    public static final Supplier<Item> RIFLE = ITEMS.registerItem("rifle",Rifle::new, new Item.Properties().stacksTo(1).durability(342).setNoRepair());
    public static final Supplier<Item> SHOTGUN = ITEMS.registerItem("shotgun",ShotGun::new, new Item.Properties().stacksTo(1).durability(251).setNoRepair());
    public static final Supplier<Item> AUTOGUN = ITEMS.registerItem("auto_gun", AutoGun::new, new Item.Properties().stacksTo(1).durability(482).setNoRepair());
    public static final Supplier<Item> MACHINEGUN = ITEMS.registerItem("machine_gun",MachineGun::new, new Item.Properties().stacksTo(1).durability(548).setNoRepair());
    public static final Supplier<Item> FLAMETHROWER = ITEMS.registerItem("flame_thrower", FlameThrower::new, new Item.Properties().stacksTo(1).durability(2452).setNoRepair());
    public static final Supplier<Item> TUBE = ITEMS.registerItem("tube", Item::new,new Item.Properties().stacksTo(8));
    /**
     * No stack size is set, so the auto loader keeps the default limit of Item.Properties.
     */
    public static final Supplier<Item> AUTOLOADER = ITEMS.registerItem("auto_loader", Item::new,new Item.Properties());

    /**
     * Must be called with the mod's event bus during setup; until then, get() on any supplier
     * above has nothing registered to return.
     */
    public static void register(IEventBus eventBus){
        ITEMS.register(eventBus);
    }
}
