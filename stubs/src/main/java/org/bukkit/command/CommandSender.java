// Stand-in for the Bukkit API: whoever types a command. As it is, the server's console, which has
// every permission.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

public class CommandSender {
	/** Every message that this sender was sent, oldest first. */
	public final List<String> messages = new ArrayList<>();
	private final Server server;
	private final String name;

	public CommandSender(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
		server.log("to " + name + ": " + message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}
}
