/*
 * Runs a configured command when a player presses the swap-hands key while sneaking, and serves a
 * /shiftfcommand command that shows an info message or reloads the config. Sneak-toggle and quit
 * events keep a set of sneaking player UUIDs. The swap-hands handler reads that set. All messages
 * pass through format for colour codes.
 */
package kk25486.ShiftFCommand;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

	/**
	 * Cached on enable and reassigned after each reload so every handler reads current values.
	 */
	private FileConfiguration config;
	
	@Override
	public void onEnable() {
		// Writes the bundled config.yml only when no config file exists yet.
		this.saveDefaultConfig();
		this.config = this.getConfig();
		// Registering this class as a listener is what routes the three event handlers below.
		getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("plugin enabled.");
    }
	
	@Override
	public void onDisable() {
	    getLogger().info("plugin disabled.");
	}
	
	@Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("shiftfcommand")) {
        	// The reload branch is checked first, so reload needs only the reload permission, not
        	// the info one.
        	if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
        		if (!sender.hasPermission("shiftfcommand.reload")) {
                	sender.sendMessage(this.format(config.getString("no-permission")));
                    return true;
                }
                this.reloadConfig();
                this.config = this.getConfig();
                sender.sendMessage(this.format(config.getString("reload-success", "&aConfiguration reloaded successfully.")));
                return true;
            }
            if (!sender.hasPermission("shiftfcommand.info")) {
            	sender.sendMessage(this.format(config.getString("no-permission")));
                return true;
            }
        	sender.sendMessage(this.format(config.getString("custom-plguin-info")));
            return true;
        }
        // Returning false makes Bukkit show the command's usage message.
        return false;
    }
	
	// Players that are currently sneaking
	private final Set<UUID> sneaking = new HashSet<>();

    @EventHandler
    public void onSneakToggle(PlayerToggleSneakEvent event) {
        // isSneaking reports the new state, so pressing adds the UUID and releasing removes it.
        if (event.isSneaking()) {
            sneaking.add(event.getPlayer().getUniqueId());
        } else {
            sneaking.remove(event.getPlayer().getUniqueId());
        }
    }

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		// Without this, a player who quits mid-sneak would stay in the set.
		sneaking.remove(event.getPlayer().getUniqueId());
	}
	
	@EventHandler
    public void onSwapHandItems(PlayerSwapHandItemsEvent event) {
        // Get player
        Player player = event.getPlayer();
        
        if (sneaking.contains(player.getUniqueId())) {
            // Check the player's permission
            if (!player.hasPermission("shiftfcommand.info")) {
            	player.sendMessage(this.format(config.getString("no-permission")));
                return; // No permission
            }

            // Retrieve the command from the configuration file
            String cmd = config.getString("shiftfcommand");

            // Check if command is valid
            if (cmd != null && !cmd.isEmpty()) {
                // Execute the command as the player
                player.performCommand(cmd.replaceFirst("/", ""));
                // Cancelling stops the items from swapping, but only when a command ran. With no
                // command set, the swap proceeds as normal.
                event.setCancelled(true);
            }
        }
    }
	
	private String format(String msg) {
		// For example, "&aDone" becomes green "Done".
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
}
