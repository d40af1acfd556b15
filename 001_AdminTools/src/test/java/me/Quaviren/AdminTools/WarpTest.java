/*
 * Drives the /event, /shoot and /sound commands through console lines and checks what each sender
 * is told, what the server logs and where players end up. Before every test, start builds a new
 * Server over a JUnit temporary folder and loads the plug-in. It then joins Alice as an operator
 * facing +X at (10, 64, 5) and Bob as a plain player at the join point. run feeds lines to
 * Server.console, where "Name /cmd" runs as that player and a bare "/cmd" runs as the console.
 */
package me.Quaviren.AdminTools;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Part 001 loaded by the stand-in server from its plugin.yml, driven by console lines. */
class WarpTest {
	/**
	 * This is what Location.toString prints for the join point (0, 64, 0) with yaw and pitch 0.
	 * Bob stays here unless a command moves him.
	 */
	static final String SPAWN = "world(0.0, 64.0, 0.0, yaw 0.0, pitch 0.0)";
	static final String SPOT = "world(10.0, 64.0, 5.0, yaw -90.0, pitch 0.0)";
	@TempDir
	File plugins;
	Server server;
	Player alice, bob;

	@BeforeEach
	void start() throws Exception {
		server = new Server(plugins);
		// The plug-in and its plugin.yml must already be compiled into target/classes.
		server.load(new File("target/classes"));
		// Yaw -90 makes Location.getDirection give (1, 0, 0): -sin(-90°)·cos 0 = 1, -sin 0 = 0 and
		// cos(-90°)·cos 0 = 0.
		run("join Alice", "op Alice", "tp Alice 10 64 5 -90 0", "join Bob");
		alice = server.getPlayer("Alice");
		bob = server.getPlayer("Bob");
	}

	void run(String... lines) {
		for (String line : lines) {
			server.console(line);
		}
	}

	int count(String line) {
		return Collections.frequency(server.lines, line);
	}

	@Test
	void eventSetSetnameSetlobby() {
		run("Alice /event set", "Alice /event setname Race", "Alice /event setlobby");
		assertTrue(alice.messages.containsAll(List.of(ChatColor.GREEN + "Event Location Set To " + SPOT,
				ChatColor.GREEN + "You Set EVENT Name To " + ChatColor.RED + "[Race]", ChatColor.GREEN + "Lobby Location Set To " + SPOT)));
	}

	@Test
	void joinMovesToLobbyOnlyAfterOpenlobby() {
		run("Alice /event setname Race", "Alice /event setlobby", "Bob /event join");
		assertTrue(bob.messages.contains(ChatColor.RED + "[Race]" + ChatColor.YELLOW + " LOBBY is Not Allow To Join Now"));
		assertEquals(SPAWN, bob.getLocation().toString());
		run("Alice /event openlobby", "Bob /event join");
		assertEquals(SPOT, bob.getLocation().toString());
		assertTrue(bob.messages.contains(ChatColor.RED + "[Race] " + ChatColor.YELLOW + "Bob Join EVENT"));
	}

	@Test
	void playMovesToEventOnlyAfterStart() {
		run("Alice /event set", "Bob /event play");
		// No name was set, so the refusal prints the name as [null].
		assertTrue(bob.messages.contains(ChatColor.RED + "[null]" + ChatColor.YELLOW + " EVENT is Not Allow To Play Now"));
		assertEquals(SPAWN, bob.getLocation().toString());
		run("Alice /event start", "Bob /event play");
		assertEquals(SPOT, bob.getLocation().toString());
	}

	@Test
	void endRefusesJoinAndPlayAndReloadClearsTheEvent() {
		Object before = server.plugin;
		// The Reload Complete reply still carries [Race]. Afterwards server.plugin is a new Warp
		// instance whose event fields are null.
		run("Alice /event set", "Alice /event setname Race", "Alice /event setlobby", "Alice /event openlobby", "Alice /event start", "Alice /event end");
		assertTrue(alice.messages.contains(ChatColor.RED + "[Race]" + ChatColor.GREEN + " Reload Complete!"));
		run("Bob /event join", "Bob /event play");
		assertTrue(bob.messages.containsAll(List.of(ChatColor.RED + "[null]" + ChatColor.YELLOW + " LOBBY is Not Allow To Join Now",
				ChatColor.RED + "[null]" + ChatColor.YELLOW + " EVENT is Not Allow To Play Now")));
		assertEquals(SPAWN, bob.getLocation().toString());
		Warp after = (Warp) server.plugin;
		assertNotSame(before, after);
		assertNull(after.EVENT);
		assertNull(after.LOBBY);
		assertNull(after.EVENTNAME);
	}

	@Test
	void helpListsSubcommandsThenUsage() {
		run("Alice /event help");
		assertEquals(ChatColor.RED + "===== EVENT MANAGER HELP =====", alice.messages.get(0));
		assertEquals(ChatColor.GREEN + "##   Play EVENT    ## /event play", alice.messages.get(8));
		assertEquals("/event <set|setname NAME|setlobby|openlobby|start|end|help|join|play>", alice.messages.get(10));
	}

	@Test
	void shootLaunchesCountAlongTheFacing() {
		// Server.dispatch matches command names in any case, so /Shoot works. The velocity 1.80
		// along X is 1.8 times Alice's facing (1, 0, 0).
		run("Alice /shoot arrow 3", "Alice /Shoot snowball 2", "Alice /shoot FIREBALL 1");
		assertEquals(3, count("Arrow of Alice flies at (1.80, 0.00, 0.00)"));
		assertEquals(2, count("Snowball of Alice flies at (1.80, 0.00, 0.00)"));
		assertEquals(1, count("Fireball of Alice flies at (1.80, 0.00, 0.00)"));
		assertTrue(alice.messages.contains(ChatColor.GREEN + "You Shoot 3 Arrow"));
	}

	@Test
	void shootNeedsOp() {
		// Bob is not an operator, so Player.hasPermission is false. launchProjectile would have
		// logged "Bob launched".
		run("Bob /shoot arrow 1");
		assertTrue(bob.messages.contains(ChatColor.RED + "You Don't Have OP"));
		assertFalse(server.lines.stream().anyMatch(line -> line.startsWith("Bob launched")));
	}

	@Test
	void soundList() {
		run("Alice /sound list");
		// The cut-off prefix is § plus a code, then "[Sound] ", then § plus a code again: 2 + 8 +
		// 2 = 12 characters per message.
		assertEquals(List.of("Sound List :", "Anvil", "Splash", "Ding", "Woodclick"),
				alice.messages.subList(0, 5).stream().map(m -> m.substring((ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN).length())).toList());
	}

	@Test
	void soundAnvilIsHeardByTarget() {
		run("Alice /sound anvil bob");
		assertEquals(1, count("Bob hears ANVIL_LAND (volume 1.0, pitch 0.0) at " + SPAWN));
		assertTrue(alice.messages.contains(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Sound Send To Bob"));
	}

	@Test
	void soundNeedsAnOnlineTargetAndEventAnArgument() {
		// Carl never joined, so getPlayer gives null and the command is expected to answer as it
		// does for a missing name.
		run("Alice /sound anvil", "Alice /sound ding Carl", "Alice /event");
		assertEquals(2, Collections.frequency(alice.messages, ChatColor.DARK_AQUA + "[Sound] " + ChatColor.RED + "Please Enter Target Player"));
		assertEquals("/event <set|setname NAME|setlobby|openlobby|start|end|help|join|play>", alice.messages.get(4));
	}

	@Test
	void consoleIsToldPlayerOnly() {
		// A line that starts with / runs as the console, a CommandSender that is not a Player.
		run("/event help");
		assertEquals(ChatColor.RED + "ERROR : Player Only Can Use This", server.console.messages.get(0));
	}
}
