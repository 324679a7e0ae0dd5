/*
 * Holds the creating player, the area and a cancel flag that starts false.
 */
package com.bekvon.bukkit.residence.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in for Residence's creation event. */
public class ResidenceCreationEvent extends Event
{
    private final Player player;
    private final PhysicalArea area;
    private boolean cancelled;

    public ResidenceCreationEvent(Player player, PhysicalArea area)
    {
        this.player = player;
        this.area = area;
    }

    public Player getPlayer()
    {
        return player;
    }

    public PhysicalArea getPhysicalArea()
    {
        return area;
    }

    public boolean isCancelled()
    {
        return cancelled;
    }

    public void setCancelled(boolean cancelled)
    {
        this.cancelled = cancelled;
    }
}
