package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import com.bekvon.bukkit.residence.event.PhysicalArea;
import com.bekvon.bukkit.residence.event.ResidenceCreationEvent;

/** Stand-in for the Bukkit server, and its console. */
public class Server
{
    private final PluginManager pluginManager = new PluginManager();
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception
    {
        Server server = new Server();
        server.loadPlugin(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}), new File("plugins"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null && !line.trim().equals("stop"); )
        {
            String[] words = line.trim().replaceFirst("^/", "").split(" +");
            if (words[0].equals("create"))
            {
                Player player = new Player(words[1], Arrays.copyOfRange(words, 8, words.length));
                ResidenceCreationEvent event = new ResidenceCreationEvent(player, new PhysicalArea(Arrays.stream(words, 2, 8).mapToInt(Integer::parseInt).toArray()));
                server.pluginManager.callEvent(event);
                player.messages.forEach(message -> System.out.println("[" + player.name + "] " + message));
                System.out.println(event.isCancelled() ? "Residence creation cancelled" : "Residence created");
            }
            else
            {
                server.dispatchCommand(System.out::println, words);
            }
        }
        server.plugin.onDisable();
    }

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    /**
     * Loads one plugin and enables it at once, where Bukkit loads and enables through its plugin
     * manager.
     */
    public JavaPlugin loadPlugin(ClassLoader loader, File pluginsFolder) throws Exception
    {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.initialize(this, description, new File(pluginsFolder, description.getName()));
        plugin.onEnable();
        return plugin;
    }

    /**
     * Unlike Bukkit, which takes one command line and returns a result, this takes the words
     * already split and returns nothing.
     */
    public void dispatchCommand(CommandSender sender, String... words)
    {
        Map<String, Object> declared = plugin.getDescription().getCommands().get(words[0]);
        if (declared == null)
        {
            sender.sendMessage("Unknown command");
        }
        else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
        {
            sender.sendMessage((String) declared.get("usage"));
        }
    }
}
