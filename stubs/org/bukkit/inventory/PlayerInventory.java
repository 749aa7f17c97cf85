// Stand-in for Bukkit.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    public ItemStack hand = new ItemStack(Material.AIR);

    public ItemStack getItemInHand() { return hand; }

    /**
     * Only the hand slot is checked.
     */
    public void removeItem(ItemStack item) {
        if (hand.getType() == item.getType()) {
            hand.amount -= item.amount;
        }
    }
}
