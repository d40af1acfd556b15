// Stand-in for the Minecraft server that hosts a Bukkit plug-in: it loads one plug-in jar, keeps
// the online players and one world, dispatches commands, and prints each effect on the console.
// Its main method is the start: java org.bukkit.Server PLUGIN.jar, then console lines on stdin.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final List<Player> players = new ArrayList<>();
	/** Every line printed on the console, oldest first. */
	public final List<String> lines = new ArrayList<>();
	public final CommandSender console = new CommandSender(this, "CONSOLE");
	public final World world = new World(this, "world");
	public JavaPlugin plugin;
	private final File pluginsFolder;
	private File jar;

	/** Plug-ins keep their data in pluginsFolder/NAME. */
	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				if (!server.console(line)) {
					return;
				}
			} catch (RuntimeException e) {
				System.out.println("Cannot do \"" + line + "\": " + e);
			}
		}
		server.console("stop");
	}

	/** Loads the plug-in from a jar (or a folder of classes) by its plugin.yml and enables it. */
	public void load(File jar) throws Exception {
		this.jar = jar;
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
	}

	/** Runs one console line (see README.md); false once it was "stop". */
	public boolean console(String line) {
		String[] words = line.split(" ");
		if (line.startsWith("/")) {
			dispatch(console, line.substring(1));
		} else if (words[0].equals("join")) {
			Player player = new Player(this, words[1], new Location(world, 0, 64, 0, 0, 0));
			players.add(player);
			log(player.getName() + " joined at " + player.getLocation());
		} else if (words[0].equals("op")) {
			getPlayer(words[1]).setOp(true);
		} else if (words[0].equals("tp")) {
			float yaw = words.length > 5 ? Float.parseFloat(words[5]) : 0, pitch = words.length > 6 ? Float.parseFloat(words[6]) : 0;
			getPlayer(words[1]).teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), yaw, pitch));
		} else if (words[0].equals("give")) {
			PlayerInventory inventory = getPlayer(words[1]).getInventory();
			ItemStack[] contents = inventory.getContents();
			contents[Arrays.asList(contents).indexOf(null)] = new ItemStack(words[2], words.length > 3 ? Integer.parseInt(words[3]) : 1);
			inventory.setContents(contents);
		} else if (words[0].equals("reload")) {
			reload();
		} else if (words[0].equals("stop")) {
			plugin.onDisable();
			return false;
		} else if (words.length > 1 && words[1].startsWith("/")) {
			dispatch(getPlayer(words[0]), line.substring(words[0].length() + 2));
		} else {
			log("Unknown console line: " + line);
		}
		return true;
	}

	/** Hands "label arg1 arg2" to the plug-in's onCommand, as the sender typed it. */
	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ", -1);
		Command command = plugin.getDescription().commands.stream().filter(c -> c.getName().equalsIgnoreCase(words[0])).findFirst().orElse(null);
		if (command == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
			return;
		}
		try {
			if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(command.getUsage().replace("<command>", words[0]));
			}
		} catch (Exception e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			Logger.getLogger("minecraft").log(Level.SEVERE, "/" + commandLine + " failed", e);
		}
	}

	public void log(String line) {
		lines.add(line);
		System.out.println(line);
	}

	public int broadcastMessage(String message) {
		players.forEach(player -> player.messages.add(message));
		log(message);
		return players.size();
	}

	/** The online player of that name, any case, or null. */
	public Player getPlayer(String name) {
		return players.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	/** Disables the plug-in, then loads a new instance of it from its jar and enables that. */
	public void reload() {
		plugin.onDisable();
		try {
			load(jar);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot reload " + jar, e);
		}
	}
}
