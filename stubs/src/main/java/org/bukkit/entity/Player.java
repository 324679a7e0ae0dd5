package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's player: it keeps the messages sent to it. */
public class Player implements CommandSender
{
    public final String name;
    public final List<String> messages = new ArrayList<>();
    private final List<String> permissions;

    public Player(String name, String... permissions)
    {
        this.name = name;
        this.permissions = List.of(permissions);
    }

    public boolean hasPermission(String permission)
    {
        // Only listed names count; Bukkit also weighs permission defaults and operator status.
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message)
    {
        messages.add(message);
    }
}
