package org.bukkit.event;

/** Stand-in for Bukkit's custom event listener. */
public class CustomEventListener
{
    public void onCustomEvent(Event event)
    {
    }
}
