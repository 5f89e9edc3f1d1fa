// Bukkit stand-in: a server that is its one player.
package org.bukkit;

import java.nio.file.Path;
import java.util.*;

import lombok.SneakyThrows;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements Player {

	private final String[] permissions;
	private String seen = "";
	private final JavaPlugin plugin;
	private Listener listener;

	@SneakyThrows
	public Server(String... permissions) {
		this.permissions = permissions;
		Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
		plugin.init(this, Path.of("plugins", description.get("name")));
		plugin.onEnable();
	}

	public Server getPluginManager() {
		return this;
	}

	/**
	 * Only the last listener is kept, while Bukkit keeps each one.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	public UUID getUniqueId() {
		return new UUID(0, 1);
	}

	public boolean hasPermission(String permission) {
		return Arrays.asList(permissions).contains(permission);
	}

	public void sendMessage(String message) {
		seen += message + "\n";
	}

	public boolean performCommand(String command) {
		String[] words = command.split(" ");
		// Every command goes to this plugin, with no lookup by name as in Bukkit.
		return plugin.onCommand(this, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	@SneakyThrows
	private <T> T call(T event) {
		for (var method : listener.getClass().getMethods()) {
			// There is no priority order and no ignoreCancelled check, unlike Bukkit's dispatch.
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(listener, event);
			}
		}
		return event;
	}

	public String play(String moves) {
		for (String move : moves.split("\n")) {
			if (move.startsWith("/")) {
				performCommand(move.substring(1));
			} else if (move.equals("f")) {
				if (!call(new PlayerSwapHandItemsEvent(this)).isCancelled()) {
					sendMessage("Hands swapped.");
				}
			} else if (move.equals("quit")) {
				call(new PlayerQuitEvent(this));
			} else {
				call(new PlayerToggleSneakEvent(this, move.equals("sneak")));
			}
		}
		return seen;
	}

	public static void main(String[] permissions) throws Exception {
		Server server = new Server(permissions);
		System.out.print(server.play(new String(System.in.readAllBytes())));
		server.plugin.onDisable();
	}
}
