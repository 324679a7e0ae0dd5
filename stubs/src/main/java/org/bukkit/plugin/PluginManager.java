package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.CustomEventListener;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's plugin manager. */
public class PluginManager
{
    private final List<CustomEventListener> listeners = new ArrayList<>();

    public void registerEvent(Event.Type type, CustomEventListener listener, Event.Priority priority, JavaPlugin plugin)
    {
        // Type, priority and plugin are ignored here.
        listeners.add(listener);
    }

    public void callEvent(Event event)
    {
        for (CustomEventListener listener : listeners)
        {
            listener.onCustomEvent(event);
        }
    }
}
