// Stand-in for Bukkit.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's, this event cannot be cancelled.
 */
public class FoodLevelChangeEvent extends Event {
    private final Entity entity;
    private int level;

    public FoodLevelChangeEvent(Entity entity, int level) {
        this.entity = entity;
        this.level = level;
    }

    public Entity getEntity() { return entity; }
    public int getFoodLevel() { return level; }
    public void setFoodLevel(int level) { this.level = level; }
}
