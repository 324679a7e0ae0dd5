package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/** Stand-in for Bukkit's plug-in base class. */
public abstract class JavaPlugin
{
    private Server server;
    private PluginDescriptionFile description;
    private FileConfiguration config;

    public final void initialize(Server server, PluginDescriptionFile description, File dataFolder) throws IOException
    {
        this.server = server;
        this.description = description;
        // Read once at start, where Bukkit loads the config on the first getConfig call.
        config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getClassLoader().getResourceAsStream("config.yml"));
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        return false;
    }

    public Server getServer()
    {
        return server;
    }

    public PluginDescriptionFile getDescription()
    {
        return description;
    }

    public FileConfiguration getConfig()
    {
        return config;
    }

    public void saveConfig()
    {
        try
        {
            config.save();
        }
        catch (IOException e)
        {
            // Bukkit logs a failed save instead of throwing.
            throw new UncheckedIOException(e);
        }
    }
}
