// Stand-in for the Bukkit API: something that a player launches.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Projectile {
	private Player shooter;

	public void setShooter(Player shooter) {
		this.shooter = shooter;
	}

	public void setVelocity(Vector velocity) {
		shooter.getServer().log(getClass().getSimpleName() + " of " + shooter.getName() + " flies at " + velocity);
	}
}
