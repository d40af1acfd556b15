// Stand-in for the Bukkit API: a player on the stand-in server. An operator has every permission,
// other players none.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final PlayerInventory inventory = new PlayerInventory(this);
	private boolean op;
	private Location location;

	public Player(Server server, String name, Location location) {
		super(server, name);
		this.location = location;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
		getServer().log(getName() + (op ? " is" : " is not") + " an operator");
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	public String getDisplayName() {
		return getName();
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location;
		getServer().log(getName() + " moved to " + location);
		return true;
	}

	/**
	 * Here the new projectile has no shooter, while Bukkit makes the player its shooter. This
	 * setVelocity needs setShooter called first.
	 */
	public <T extends Projectile> T launchProjectile(Class<T> kind) {
		getServer().log(getName() + " launched " + kind.getSimpleName() + " at " + location);
		try {
			return kind.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		getServer().log(getName() + " hears " + sound + " (volume " + volume + ", pitch " + pitch + ") at " + location);
	}

	public void kickPlayer(String reason) {
		getServer().players.remove(this);
		getServer().log(getName() + " was kicked: " + reason);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Here the hand is always slot 0, while Bukkit reads the selected hotbar slot.
	 */
	public ItemStack getItemInHand() {
		return inventory.getContents()[0];
	}

	public void setItemInHand(ItemStack item) {
		ItemStack[] contents = inventory.getContents();
		contents[0] = item;
		inventory.setContents(contents);
	}

	public void saveData() {
		getServer().log(getName() + "'s data saved");
	}

	public void setCompassTarget(Location location) {
		getServer().log(getName() + "'s compass points to " + location);
	}
}
