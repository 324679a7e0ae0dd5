/*
 * Cancels residence creation when the selected cuboid is smaller than the configured minimums,
 * unless the creating player has the resLim.override permission. The plugin registers this
 * listener for custom events, and onCustomEvent keeps only ResidenceCreationEvent. For each event
 * it reads seven limits and their enable flags from the plugin's Global config section. It
 * compares them with the selection's three edges, its three two-axis products and its volume, and
 * cancels on the first enabled limit that the matching measurement falls below.
 */
package me.zalvidor.ResidenceLimits;

import com.bekvon.bukkit.residence.event.ResidenceCreationEvent;

import org.bukkit.event.CustomEventListener;
import org.bukkit.event.Event;

/**
 * Holds the owning plugin so that each event can read the current config and debug state.
 */
public class PlayerCreatePropertyListener extends CustomEventListener 
{
    public ResidenceLimits plugin;
    
    public PlayerCreatePropertyListener(ResidenceLimits instance) 
    {
        plugin = instance;
    }
    
    /**
     * Called for every custom event dispatched to this listener, so other event types must be
     * ignored before any cast.
     */
    @Override
    public void onCustomEvent(Event event)
    {
        if(!(event instanceof ResidenceCreationEvent))
        {
            return;
        }
        
        // Players with resLim.override skip every size check and the debug logging below.
        if(!((ResidenceCreationEvent)event).getPlayer().hasPermission("resLim.override"))
        {
            // The limits, boolLimits, errText and resSize arrays share one index order: x, y, z,
            // xz, xy, yz, total. The values are read from the config on each call.
            int [] limits = new int[] {plugin.getConfig().getInt("Global.res_x_limit"),plugin.getConfig().getInt("Global.res_y_limit"),plugin.getConfig().getInt("Global.res_z_limit"),plugin.getConfig().getInt("Global.res_xz_limit"),plugin.getConfig().getInt("Global.res_xy_limit"),plugin.getConfig().getInt("Global.res_yz_limit"),plugin.getConfig().getInt("Global.res_total_size")};
            boolean [] boolLimits = new boolean[] {plugin.getConfig().getBoolean("Global.use_x_limit"),plugin.getConfig().getBoolean("Global.use_y_limit"),plugin.getConfig().getBoolean("Global.use_z_limit"),plugin.getConfig().getBoolean("Global.use_xz_limit"),plugin.getConfig().getBoolean("Global.use_xy_limit"),plugin.getConfig().getBoolean("Global.use_yz_limit"),plugin.getConfig().getBoolean("Global.use_total_size")};
            String [] errText =  
            {
                "-Needs to be increased in the X (East/West) direction by ",
                "-Needs to be increased in the Y (Up/Down) direction by ",
                "-Needs to be increased in the Z (North/South) direction by ",
                "-Needs to be increased in the XZ (Ground Plane) direction by ", 
                "-Needs to be increased in the XY (East/West Vertical Plane) direction by ",
                "-Needs to be increased in the YZ (North/South Vertical Plane) direction by ",
                "-Total size needs to increase by "
            };
            
            int resXSize = ((ResidenceCreationEvent)event).getPhysicalArea().getXSize();
            int resYSize = ((ResidenceCreationEvent)event).getPhysicalArea().getYSize();
            int resZSize = ((ResidenceCreationEvent)event).getPhysicalArea().getZSize();
            // Plane measures are products of two edges, so a 5 by 3 by 4 selection gives xz 20, xy
            // 15, yz 12 and total 60.
            int resXZSize = resXSize *  resZSize;
            int resXYSize = resXSize * resYSize;
            int resYZSize = resYSize * resZSize;
            int resTotalSize = (resXSize * resYSize * resZSize);
            int [] resSize = new int[] {resXSize,resYSize,resZSize,resXZSize, resXYSize, resYZSize, resTotalSize};
            // Declared outside the loop because after a break it still names the failing entry
            // that the message uses.
            int i;
            boolean tooSmall = false;
            for (i=0;i<limits.length; i++)
            {
                if (boolLimits[i]) 
                {
                    // Only enabled limits are compared, and a size equal to its limit passes.
                    if (resSize[i] < limits[i]) 
                    {
                        tooSmall = true;
                        break;
                    }
                }
            }
            
            //Check for any res sizes less than the limits...
            if (tooSmall)
            {
                ((ResidenceCreationEvent)event).setCancelled(true);
                ((ResidenceCreationEvent)event).getPlayer().sendMessage("\u00A7cThe residence selection must be bigger to create");
                // Only the first failing entry's shortfall is reported; with use_xz_limit on and
                // an xz limit of 30, the 5 by 3 by 4 selection yields 30 - 20 = 10.
                int needsIncreasingBy = limits[i] - resSize[i];
                ((ResidenceCreationEvent)event).getPlayer().sendMessage("\u00A7c" + errText[i] + needsIncreasingBy);
            }
           
            
            // Runs after the decision, so it logs whether or not the creation was cancelled.
            if (plugin.isDebug()) 
            {
                if (((ResidenceCreationEvent)event).getPlayer().hasPermission("resLim.override"))
                {
                    plugin.logger.info("Has Override permission");
                }
                else 
                {
                    plugin.logger.info("NO Override permission");
                }
                plugin.logger.info("CREATION EVENT FIRED");
                plugin.logger.info("Res X Size: " + resSize[0] + ", Res Y Size: " + resSize[1] + ", Res Z Size: " + resSize[2] + ", Res XZ: " + resXZSize + ", Res XY: " + resXYSize + ", Res YZ: " + resYZSize + ", Res Total Size: " + resTotalSize);
                plugin.logger.info("X Limit: " + limits[0] + ", Y Limit: " + limits[1] + ", Z Limit: " + limits[2]);
                plugin.logger.info("Use X Limit: " + boolLimits[0] + ", Use Y Limit: " + boolLimits[1] + ", Use Z Limit: " + boolLimits[2]);
                plugin.logger.info("XZ Limit: " + limits[3] + ", XY Limit: " + limits[4] + ", YZ Limit: " + limits[5]);
                plugin.logger.info("Use XZ Limit: " + boolLimits[3] + ", Use XY Limit: " + boolLimits[4] + ", Use YZ Limit: " + boolLimits[5]);
                plugin.logger.info("Total Size Limit: " + limits[6]);
                plugin.logger.info("Use Total Size: " + boolLimits[6]);
            }
        }
        
    }

        
}
