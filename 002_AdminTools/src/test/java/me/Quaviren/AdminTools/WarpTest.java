/*
 * Checks /copyinv, /senditem, /setcompass, /kick, /event, /shoot, /sound and /bomb as sent by the
 * operator Alice, the plain player Bob and the console. start joins Alice facing +X at (10, 64, 5)
 * and moves Bob to (20, 64, 0), so drops, sounds and explosions aimed at him can be told from the
 * join point. Most checks count exact lines in server.lines, which Player, World and
 * PlayerInventory print for each effect. No line may mention the internal error that
 * Server.dispatch reports when onCommand throws.
 */
package me.Quaviren.AdminTools;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Part 002 loaded by the stand-in server from its plugin.yml, driven by console lines. */
class WarpTest {
	static final String ALICE_SPOT = "world(10.0, 64.0, 5.0, yaw -90.0, pitch 0.0)";
	static final String BOB_SPOT = "world(20.0, 64.0, 0.0, yaw 0.0, pitch 0.0)";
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
	void copyinvCopiesContentsAndArmour() {
		// give fills the first empty slot. DIAMOND x 3 goes to slot 0, the hand, and BREAD, given
		// no amount, goes to slot 1 as x 1.
		run("give Alice DIAMOND 3", "give Alice BREAD");
		// No console line sets armour, so the helmet is set on the inventory directly.
		alice.getInventory().setArmorContents(new ItemStack[] { new ItemStack("IRON_HELMET", 1) });
		run("Alice /copyinv Alice Bob");
		assertEquals(1, count("Bob's inventory holds [DIAMOND x 3, BREAD x 1]"));
		assertEquals(1, count("Bob wears [IRON_HELMET x 1]"));
		assertEquals(1, count("Bob's data saved"));
		assertTrue(alice.messages.contains(ChatColor.GREEN + "Copy Successful"));
	}

	@Test
	void senditemDropsTheHandAtTheTarget() {
		run("give Alice DIAMOND 2", "Alice /senditem Bob");
		assertEquals(1, count("DIAMOND x 2 dropped at " + BOB_SPOT));
		assertTrue(alice.messages.contains(ChatColor.GREEN + "Send Successful"));
		// DIAMOND x 2 sat in slot 0, which getItemInHand reads, so a null hand means the stack
		// left Alice.
		assertNull(alice.getItemInHand());
	}

	@Test
	void setcompassPointsAtTheSender() {
		run("Alice /setcompass");
		assertEquals(1, count("Alice's compass points to " + ALICE_SPOT));
	}

	@Test
	void kickTurnsColoursAndUnderscoresOrGivesTheDefault() {
		// Bob is not an operator, so his kick of Alice must do nothing. In the reason, &c becomes
		// red and _ becomes a space. Carl, given no reason, gets the default.
		run("join Carl", "Bob /kick Alice Bye", "Alice /kick Bob &cBad_Player", "Alice /kick Carl");
		assertEquals(1, count("Bob was kicked: " + ChatColor.RED + "Bad Player"));
		assertEquals(1, count("Carl was kicked: " + ChatColor.RED + "Kick By Admin!"));
		// kickPlayer removes the player from server.players, so only Alice remains.
		assertEquals(List.of(alice), server.players);
	}

	@Test
	void eventJoinAndPlayMoveAPlayerOnlyWhenOpen() {
		run("Bob /event join");
		assertTrue(bob.messages.contains(ChatColor.RED + "[null]" + ChatColor.YELLOW + " LOBBY is Not Allow To Join Now"));
		// Alice records the event at her own place, then moves to (0, 70, 0) before setlobby, so
		// the lobby and the event differ.
		run("Alice /event set", "Alice /event setname Race", "tp Alice 0 70 0", "Alice /event setlobby", "Alice /event openlobby", "Alice /event start");
		assertFalse(alice.messages.contains(ChatColor.RED + "ERROR : Player Only Can Use This"));
		run("Bob /event join");
		assertEquals("world(0.0, 70.0, 0.0, yaw 0.0, pitch 0.0)", bob.getLocation().toString());
		run("Bob /event play");
		assertEquals(ALICE_SPOT, bob.getLocation().toString());
		assertTrue(bob.messages.contains(ChatColor.RED + "[Race]" + ChatColor.YELLOW + " You Play EVENT!"));
	}

	@Test
	void eventFromTheConsole() {
		// setname and openlobby work from the console, and the opening is broadcast once. set gets
		// the player-only error.
		run("/event setname Race", "/event openlobby", "/event set");
		assertTrue(server.console.messages.contains(ChatColor.GREEN + "You Set EVENT Name To " + ChatColor.RED + "[Race]"));
		assertEquals(1, count(ChatColor.RED + "[Race]" + ChatColor.YELLOW + " EVENT Race is now OPEN!"));
		assertTrue(server.console.messages.contains(ChatColor.RED + "ERROR : Player Only Can Use This"));
	}

	@Test
	void consoleCopiesAndKicksButActsAsNoPlayer() {
		// The console may copy and kick, since CommandSender.hasPermission is always true. Two of
		// its commands must end in the player-only error, and none may move Alice or set her
		// compass.
		run("give Alice DIAMOND 2", "Alice /setcompass", "/event start", "/copyinv Alice Bob", "/senditem Bob", "/setcompass", "/event play", "/kick Bob");
		assertEquals(1, count("Bob's inventory holds [DIAMOND x 2]"));
		assertEquals(2, Collections.frequency(server.console.messages, ChatColor.RED + "ERROR : Player Only Can Use This"));
		assertEquals(1, count("Alice's compass points to " + ALICE_SPOT));
		assertEquals(ALICE_SPOT, alice.getLocation().toString());
		assertEquals(1, count("Bob was kicked: " + ChatColor.RED + "Kick By Admin!"));
	}

	@Test
	void offlineTargetsAreNoInternalError() {
		// Dave never joined, so each target lookup gives null. The target reply is counted twice:
		// once for Dave and once for the missing name.
		run("Alice /copyinv Alice Dave", "Alice /senditem Dave", "Alice /kick Dave Bye", "Alice /sound ding Dave", "Alice /sound ding", "Alice /bomb Dave", "/bomb Dave");
		assertEquals(2, Collections.frequency(alice.messages, ChatColor.DARK_AQUA + "[Sound] " + ChatColor.RED + "Please Enter Target Player"));
		assertFalse(server.lines.stream().anyMatch(line -> line.contains("internal error")));
	}

	@Test
	void shootNeedsPermissionAndAPlayer() {
		run("Bob /shoot arrow 1", "/shoot arrow 1");
		assertTrue(bob.messages.contains(ChatColor.RED + "You Don't Have Permission"));
		assertTrue(server.console.messages.contains(ChatColor.RED + "ERROR : Player Only Can Use This"));
		assertFalse(server.lines.stream().anyMatch(line -> line.contains(" launched ")));
	}

	@Test
	void soundDingIsHeardByTarget() {
		run("Alice /sound ding Bob");
		assertEquals(1, count("Bob hears NOTE_PIANO (volume 1.0, pitch 1.0) at " + BOB_SPOT));
	}

	@Test
	void bombFromTheConsoleAndAnOperator() {
		// Both senders cause a power 10 explosion at Bob, so the console needs no operator status
		// for /bomb.
		run("/bomb Bob", "Alice /bomb Bob");
		assertEquals(2, count("Explosion of power 10.0 at " + BOB_SPOT));
	}
}
