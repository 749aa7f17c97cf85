// Stand-in for Bukkit.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's, this event carries no amount or reason.
 */
public class EntityRegainHealthEvent extends Event {
    private final Entity entity;
    private boolean cancelled;

    public EntityRegainHealthEvent(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
