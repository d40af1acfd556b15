// Stand-in for the Bukkit API: the event of a player joining, named by the plug-in as a type only.
package org.bukkit.event.player;

public class PlayerJoinEvent {
}
