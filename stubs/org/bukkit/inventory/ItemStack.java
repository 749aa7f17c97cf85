// Stand-in for Bukkit.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private final Material type;
    int amount;

    public ItemStack(int type, int amount) {
        this.type = Material.getMaterial(type);
        this.amount = amount;
    }

    public ItemStack(Material type) { this(type.getId(), 1); }
    public Material getType() { return type; }
    public int getTypeId() { return type.getId(); }
    public int getAmount() { return amount; }
}
