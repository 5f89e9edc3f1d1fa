// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.logging.Logger;

import lombok.*;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	@Getter
	private final Logger logger = Logger.getLogger(getClass().getName());
	@Getter
	private Server server;
	/**
	 * Null until loaded, unlike Bukkit's lazy load.
	 */
	@Getter
	private FileConfiguration config;
	private Path file;

	public void init(Server server, Path dataFolder) {
		this.server = server;
		file = dataFolder.resolve("config.yml");
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	@SneakyThrows
	public void saveDefaultConfig() {
		if (Files.notExists(file)) {
			Files.createDirectories(file.getParent());
			Files.copy(getClass().getResourceAsStream("/config.yml"), file);
		}
		reloadConfig();
	}

	@SneakyThrows
	public void reloadConfig() {
		// No defaults from the jar, unlike Bukkit, so missing keys give null.
		config = new Yaml().loadAs(Files.readString(file), FileConfiguration.class);
	}
}
