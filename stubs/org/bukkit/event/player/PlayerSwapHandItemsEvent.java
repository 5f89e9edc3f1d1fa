// Bukkit stand-in.
package org.bukkit.event.player;

import lombok.*;
import org.bukkit.entity.Player;

/**
 * Lacks the hand items of Bukkit's event.
 */
@Getter
@Setter
@RequiredArgsConstructor
public class PlayerSwapHandItemsEvent {

	private final Player player;
	private boolean cancelled;
}
