// Bukkit stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

/**
 * Extends only CommandSender, whereas Bukkit's Player also extends HumanEntity, through which it
 * gains much more.
 */
public interface Player extends CommandSender {

	UUID getUniqueId();

	boolean performCommand(String command);
}
