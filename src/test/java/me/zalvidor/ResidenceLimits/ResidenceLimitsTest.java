/*
 * Drives the ResidenceLimits plugin through the stub server. Each test loads it into a fresh
 * temporary plugins folder, fires creation events or commands, and checks the cancel flag, player
 * messages, console, log or saved config. Areas run from 0, 0, 0 to the given corner with both
 * corners counted, so create(4, 0, 9) is 5 by 1 by 10 blocks.
 */
package me.zalvidor.ResidenceLimits;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.bekvon.bukkit.residence.event.PhysicalArea;
import com.bekvon.bukkit.residence.event.ResidenceCreationEvent;

class ResidenceLimitsTest
{
    @TempDir
    Path plugins;
    final Server server = new Server();

    ResidenceLimits load() throws Exception
    {
        // plugin.yml and config.yml are read from the test class path, and the data folder is
        // plugins/ResidenceLimits.
        return (ResidenceLimits) server.loadPlugin(getClass().getClassLoader(), plugins.toFile());
    }

    /** Creates 0, 0, 0 to the corner: cancelled or not, and the messages. */
    String create(int x, int y, int z, String... permissions)
    {
        Player player = new Player("alex", permissions);
        ResidenceCreationEvent event = new ResidenceCreationEvent(player, new PhysicalArea(0, 0, 0, x, y, z));
        server.getPluginManager().callEvent(event);
        // For example "true [a, b]": the flag, a space, then the list's own string form.
        return event.isCancelled() + " " + player.messages;
    }

    @Test
    void enableWritesTheDefaultsAndDisableLogs() throws Exception
    {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        // The handler must be attached before load to catch the enable line, and flushed before
        // reading because StreamHandler buffers.
        Logger.getLogger("Minecraft").addHandler(handler);
        load().onDisable();
        handler.flush();
        assertTrue(log.toString().matches("(?s).*\\[ResidenceLimits] version: 1.0 is enabled.*\\[ResidenceLimits] is now disabled.*"));
        assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()), Files.readString(plugins.resolve("ResidenceLimits/config.yml")));
    }

    @Test
    void tooSmallASelectionIsRefusedUnlessOverridden() throws Exception
    {
        load();
        // X is 5 wide, 5 short of the default X limit of 10; the two messages are joined by the
        // list's comma.
        assertEquals("true [\u00A7cThe residence selection must be bigger to create, \u00A7c-Needs to be increased in the X (East/West) direction by 5]", create(4, 0, 9));
        assertEquals("false []", create(9, 0, 9));
        assertEquals("false []", create(0, 0, 0, "resLim.override"));
        // An unrelated event must pass the listener without throwing.
        server.getPluginManager().callEvent(new Event()
        {
        });
    }

    @Test
    void resLIsHandledAndAnUndeclaredCommandIsUnknown() throws Exception
    {
        load();
        StringBuilder console = new StringBuilder();
        // resL must return true and send nothing, or its usage or a message would reach the
        // console.
        server.dispatchCommand(console::append, "resL", "debug");
        server.dispatchCommand(console::append, "spawn");
        assertEquals("Unknown command", console.toString());
    }

    @Test
    void editedLimitsAreKeptAndTheFirstEnabledOneFailingIsReported() throws Exception
    {
        Path config = plugins.resolve("ResidenceLimits/config.yml");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "Global:\n  use_x_limit: false\n  use_xz_limit: true\n  use_total_size: true\n  res_total_size: 400\n");
        load();
        assertTrue(Files.readString(config).contains("res_total_size: 400\n  res_x_limit: 10"));
        // 5 by 10 is 50 ground blocks; the total of 50 is short too, yet the XZ message comes
        // last.
        assertTrue(create(4, 0, 9).endsWith("XZ (Ground Plane) direction by 50]"));
        // 10 by 1 by 10 is 100, which is 300 below 400, while the ground plane passes.
        assertTrue(create(9, 0, 9).endsWith("Total size needs to increase by 300]"));
        // 10 by 4 by 10 is exactly 400.
        assertEquals("false []", create(9, 3, 9));
    }
}
