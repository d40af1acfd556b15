// Stand-in for the Bukkit API: a player's 36 slots (slot 0 is the hand) and 4 armour slots.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;

import org.bukkit.entity.Player;

public class PlayerInventory {
	private final Player owner;
	private ItemStack[] contents = new ItemStack[36];
	private ItemStack[] armor = new ItemStack[4];

	public PlayerInventory(Player owner) {
		this.owner = owner;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	/**
	 * Here a longer array is cut to 36, where Bukkit throws when given more items than slots.
	 */
	public void setContents(ItemStack[] items) {
		contents = Arrays.copyOf(items, 36);
		owner.getServer().log(owner.getName() + "'s inventory holds " + held(contents));
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		armor = Arrays.copyOf(items, 4);
		owner.getServer().log(owner.getName() + " wears " + held(armor));
	}

	private static String held(ItemStack[] items) {
		return Arrays.stream(items).filter(Objects::nonNull).toList().toString();
	}
}
