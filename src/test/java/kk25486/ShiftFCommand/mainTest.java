/*
 * Drives the plugin through the stub Server's scripted moves and checks the exact messages it
 * collects.
 */
package kk25486.ShiftFCommand;

import java.nio.file.*;

import org.bukkit.Server;

public class mainTest {

	public void testShiftF() {
		// With the info permission, F while sneaking gives the plugin's message instead of a swap,
		// and standing brings swapping back.
		String seen = new Server("shiftfcommand.info").play("f\nsneak\nf\nstand\nf");
		assert seen.equals("Hands swapped.\n\u00a7aShiftFCommand: Sneak+F runs a command.\nHands swapped.\n") : seen;
		seen = new Server().play("sneak\nf\nquit\nf");
		assert seen.equals("\u00a7cNo access.\nHands swapped.\nHands swapped.\n") : seen;
	}

	public void testReload() throws Exception {
		Server server = new Server("shiftfcommand.reload");
		Path config = Path.of("plugins/ShiftFCommand/config.yml");
		// The file is written after the server is built, so the reload command reads this text.
		Files.writeString(config, "reload-success: Hi");
		String seen = server.play("/shiftfcommand reload");
		Files.delete(config);
		assert seen.equals("Hi\n") : seen;
		seen = new Server().play("/shiftfcommand\n/shiftfcommand reload");
		assert seen.equals("\u00a7cNo access.\n\u00a7cNo access.\n") : seen;
	}
}
