// Stand-in for the Bukkit API: the sounds that the plug-in plays.
package org.bukkit;

public enum Sound {
	ANVIL_LAND, SPLASH, NOTE_PIANO, WOOD_CLICK
}
