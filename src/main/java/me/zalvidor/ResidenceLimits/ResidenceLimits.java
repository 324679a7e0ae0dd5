/*
 * Plugin entry point that registers the size-limit listener for custom events, makes sure the
 * config file holds its default keys, and answers the resL command. A private debug flag, exposed
 * through isDebug, gates extra logging here and in the listener.
 */
package me.zalvidor.ResidenceLimits;

import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ResidenceLimits extends JavaPlugin {
    public static ResidenceLimits plugin;
    public final Logger logger = Logger.getLogger("Minecraft");
    /**
     * Built during field initialization with this instance; the listener only stores it and reads
     * the config later, when events arrive.
     */
    public final PlayerCreatePropertyListener playerListener = new PlayerCreatePropertyListener(this);
    private boolean gDEBUG = false;
  
	
    @Override
    public void onDisable() {
        PluginDescriptionFile pdfFile = this.getDescription();
        logger.info("[" + pdfFile.getName() + "] is now disabled");
    }
 

    @Override
    public void onEnable() {
        //Register any events here.....
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvent(Event.Type.CUSTOM_EVENT, playerListener, Event.Priority.Normal, this);
        // read Config
        loadConfiguration();
   	PluginDescriptionFile pdfFile = this.getDescription();
	logger.info("[" + pdfFile.getName() + "] version: " + pdfFile.getVersion() + " is enabled");

    }
    
    private void loadConfiguration()
    {
        // Merges the defaults from the bundled config into the loaded one, and saving writes them
        // to disk, so the Global keys the listener reads are present in the file.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
        
    }

    @Override
	public boolean onCommand(CommandSender sender,Command cmd, String commandLabel, String[] args) { 
            // Any resL invocation is reported as handled; returning false for other commands lets
            // Bukkit show the usage text.
            if (cmd.getName().equalsIgnoreCase("resL")){ // If the player typed /resL then do the following...
                    if(gDEBUG) 
                    {
                        logger.info("Command resL exececuted");
                        String commandArgs = "";
                        for (int i = 0; i < args.length; i++)
                        {
                            // Joins the arguments with a space after each one, so the arguments a
                            // and b become "a b ".
                            commandArgs = commandArgs + args[i] + " ";
                        }
                        logger.info(commandArgs);
                        return true;
                    } 
                    else 
                    {
                        return true;
                    }
                    
            } //If this has happened the function will return true. 
	 	        // If this hasn't happened the a value of false will be returned.
            return false; 
        }
    
    public boolean isDebug () 
    {
        return gDEBUG;
    }

}
