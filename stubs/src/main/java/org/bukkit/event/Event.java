package org.bukkit.event;

/** Stand-in for Bukkit's event. */
public abstract class Event
{
    public enum Type
    {
        CUSTOM_EVENT
    }

    public enum Priority
    {
        Normal
    }
}
