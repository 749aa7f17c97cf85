// Stand-in for Bukkit.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.*;

public class Player implements Entity {
    public final Set<String> permissions = new HashSet<>();
    public GameMode mode = GameMode.SURVIVAL;
    public World world;
    public int food = 20;
    private int health = 20;
    private final PlayerInventory inventory = new PlayerInventory();

    public int getHealth() { return health; }

    public void setHealth(int health) {
        if (health < 0 || health > 20) {
            throw new IllegalArgumentException("health " + health);
        }
        this.health = health;
    }

    /**
     * Only names added to the set count; Bukkit would also apply permission defaults and op
     * status.
     */
    public boolean hasPermission(String name) { return permissions.contains(name); }
    public GameMode getGameMode() { return mode; }
    public World getWorld() { return world; }
    public PlayerInventory getInventory() { return inventory; }
    public ItemStack getItemInHand() { return inventory.getItemInHand(); }
    public void setItemInHand(ItemStack item) { inventory.hand = item; }
}
