/*
 * Checks /say with /sayformat, the /allow and /deny switches that gate /fart and /bomb, /kick,
 * /event, and how commands handle missing arguments or offline targets. start makes Alice an
 * operator facing +X at (10, 64, 5) and leaves Bob a plain player at (20, 64, 0). One test also
 * reads the config.yml that the plug-in writes under the temporary plugins folder after /event
 * end.
 */
package me.Quaviren.AdminTools;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Part 003 loaded by the stand-in server from its plugin.yml, driven by console lines. */
class WarpTest {
	static final String ALICE_SPOT = "world(10.0, 64.0, 5.0, yaw -90.0, pitch 0.0)";
	static final String BOB_SPOT = "world(20.0, 64.0, 0.0, yaw 0.0, pitch 0.0)";
	/**
	 * This is the reply Bob gets for each refused /bomb, with or without a target.
	 */
	static final String REFUSED = ChatColor.YELLOW + "[Bomb]" + ChatColor.RED + " You Can't Do That!";
	@TempDir
	File plugins;
	Server server;
	Player alice, bob;

	@BeforeEach
	void start() throws Exception {
		server = new Server(plugins);
		server.load(new File("target/classes"));
		run("join Alice", "op Alice", "tp Alice 10 64 5 -90 0", "join Bob", "tp Bob 20 64 0");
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
	void sayformatOnIsUsedBySayAndKeptInConfigAcrossAReload() throws Exception {
		// In the format, &c turns red and _ becomes a space, and the format goes in front of each
		// said line. The line's own & codes and underscores are turned the same way.
		run("Alice /sayformat on &c[Server]_", "Alice /say &aHello_all", "Bob /say hi");
		assertEquals(1, count(ChatColor.RED + "[Server] " + ChatColor.GREEN + "Hello all"));
		assertEquals(1, count(ChatColor.RED + "[Server] ( Bob )hi"));
		// /event end reloads the plug-in, so the format used next must have been read back from
		// config.yml.
		run("Alice /event end", "Alice /say again");
		assertEquals(1, count(ChatColor.RED + "[Server] again"));
		// This is block-style YAML as FileConfiguration.save writes it, with the keys in the order
		// they were first set.
		assertEquals("sayformat: true\nformat: '&c[Server]_'\n", Files.readString(new File(plugins, "AdminTools/config.yml").toPath()));
	}

	@Test
	void sayformatOffLeavesTheMessageAlone() {
		run("Alice /sayformat on &c[Server]_", "Alice /sayformat off", "Alice /say hi");
		assertEquals(1, count("hi"));
	}

	@Test
	void fartIsRefusedUntilAllowed() {
		run("Bob /fart");
		assertTrue(bob.messages.contains(ChatColor.YELLOW + "[Fart]" + ChatColor.RED + " You Can't Do That!"));
		run("Alice /allow fart", "Bob /fart");
		assertEquals(1, count("Explosion of power 5.0 at " + BOB_SPOT));
		assertEquals(1, count(ChatColor.RED + "Bob Fart!"));
	}

	@Test
	void bombOnOneselfAndOthersIsRefusedUntilAllowedAndAfterDeny() {
		// Bob's first two bombs are refused. After allow bomb, only the one at himself goes off;
		// after allow bombothers, the one at Alice does. After both denies, two more are refused,
		// five refusals in all.
		run("Bob /bomb", "Bob /bomb Alice", "Alice /allow bomb", "Bob /bomb", "Bob /bomb Alice", "Alice /allow bombothers", "Bob /bomb Alice");
		assertEquals(1, count("Explosion of power 10.0 at " + BOB_SPOT));
		assertEquals(1, count("Explosion of power 10.0 at " + ALICE_SPOT));
		run("Alice /deny bomb", "Alice /deny bombothers", "Bob /bomb", "Bob /bomb Alice");
		assertEquals(2, count("Explosion of power 10.0 at " + BOB_SPOT) + count("Explosion of power 10.0 at " + ALICE_SPOT));
		assertEquals(5, Collections.frequency(bob.messages, REFUSED));
	}

	@Test
	void denyIsForOperators() {
		// Bob's deny is refused with the [ToolsPerm] reply, so Alice's allow stands for one bomb
		// until her own deny.
		run("Alice /allow bomb", "Bob /deny bomb", "Bob /bomb", "Alice /deny bomb", "Bob /bomb");
		assertEquals(1, count("Explosion of power 10.0 at " + BOB_SPOT));
		assertEquals(1, count("to Bob: " + ChatColor.YELLOW + "[ToolsPerm]" + ChatColor.RED + " You Can't Do That!"));
		assertEquals(0, count("to Alice: " + ChatColor.YELLOW + "[ToolsPerm]" + ChatColor.RED + " You Can't Do That!"));
	}

	@Test
	void kickTurnsColoursAndUnderscoresAndIsForOperators() {
		run("Bob /kick Alice Bye", "Alice /kick Bob &4Go_away");
		assertEquals(1, count("Bob was kicked: " + ChatColor.DARK_RED + "Go away"));
		assertNull(server.getPlayer("Bob"));
		assertEquals(alice, server.getPlayer("Alice"));
	}

	@Test
	void missingArgumentsAndOfflineTargetsAreNoInternalError() {
		// Carl is kicked with no reason and gets an empty one. Dave is offline, and Bob's /event
		// has no sub-command.
		run("join Carl", "Alice /kick Dave Bye", "Alice /kick Carl", "Bob /event", "Alice /sound ding Dave", "Alice /allow bombothers", "Bob /bomb Dave");
		assertEquals(1, count("Carl was kicked: "));
		assertFalse(server.lines.stream().anyMatch(line -> line.contains("internal error")));
	}

	@Test
	void consoleIsToldPlayerOnly() {
		run("/say hi");
		assertEquals(ChatColor.RED + "ERROR : Player Only Can Use This", server.console.messages.get(0));
	}

	@Test
	void eventJoinAfterOpenlobbyAndPlayAfterStart() {
		// Before openlobby and start, join and play leave Bob where he stood.
		run("Alice /event set", "tp Alice 0 70 0", "Alice /event setlobby", "Bob /event join", "Bob /event play");
		assertEquals(BOB_SPOT, bob.getLocation().toString());
		run("Alice /event openlobby", "Bob /event join");
		assertEquals("world(0.0, 70.0, 0.0, yaw 0.0, pitch 0.0)", bob.getLocation().toString());
		run("Alice /event start", "Bob /event play");
		assertEquals(ALICE_SPOT, bob.getLocation().toString());
	}

	@Test
	void shootIsForOperators() {
		run("Alice /shoot snowball 2", "Bob /shoot arrow 1");
		// Two snowballs fly, each at 1.8 times Alice's facing (1, 0, 0).
		assertEquals(2, count("Snowball of Alice flies at (1.80, 0.00, 0.00)"));
		assertFalse(server.lines.stream().anyMatch(line -> line.startsWith("Bob launched")));
	}

	@Test
	void soundNeedsATarget() {
		// A missing name gets the target reply, and the lowercase bob still finds Bob.
		run("Alice /sound ding", "Alice /sound splash bob");
		assertTrue(alice.messages.contains(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.RED + "Please Enter Target Player"));
		assertEquals(1, count("Bob hears SPLASH (volume 1.0, pitch 0.0) at " + BOB_SPOT));
	}
}
