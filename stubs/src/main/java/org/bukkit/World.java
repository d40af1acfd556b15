// Stand-in for the Bukkit API: a world of the stand-in server, which prints what happens in it.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {
	private final Server server;
	private final String name;

	public World(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public boolean createExplosion(Location location, float power) {
		server.log("Explosion of power " + power + " at " + location);
		return true;
	}

	public void dropItem(Location location, ItemStack item) {
		server.log(item + " dropped at " + location);
	}

	@Override
	public String toString() {
		return name;
	}
}
