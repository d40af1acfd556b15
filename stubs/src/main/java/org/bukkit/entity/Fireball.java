// Stand-in for the Bukkit API: a projectile of this kind.
package org.bukkit.entity;

public class Fireball extends Projectile {
}
