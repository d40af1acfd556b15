/*
 * Bukkit plugin command handler that runs a simple server event, lets operators launch
 * projectiles, and plays sounds to a chosen player. Operator subcommands of the event label store
 * the event spawn, lobby spawn and event name in fields and flip the JOIN and START flags. The
 * join and play subcommands, open to every player, read those flags and teleport to the stored
 * locations. So setlobby and set must run before openlobby and start, and setname before the
 * broadcasts, which otherwise show "null" as the name.
 */
package me.Quaviren.AdminTools;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Warp extends JavaPlugin {
	/**
	 * Used only by onEnable and onDisable to log the plugin name from its description.
	 */
	public final Logger logger = Logger.getLogger("minecraft");
	public static Warp plugin;
	/**
	 * Captured by "/event set" and used as the teleport target of "/event play".
	 */
	public Location EVENT;
	/**
	 * Captured by "/event setlobby" and used as the teleport target of "/event join".
	 */
	public Location LOBBY;
	/**
	 * Set by "/event setname" and put in brackets before every event broadcast.
	 */
	public String EVENTNAME;
	/**
	 * Gates "/event join". "openlobby" sets it to true and "end" sets it back to false.
	 */
	public Boolean JOIN = false;
	/**
	 * Gates "/event play". "start" sets it to true and "end" sets it back to false.
	 */
	public Boolean START = false;
	
	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info( pdfFile.getName() + " Has Been Disable!" );
	}
	
	@Override
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info( pdfFile.getName() + " Has Been Enable!" );
		}
	/**
	 * Returns false without reading the event.
	 */
	public boolean JoinEvent(PlayerJoinEvent Join){
		return false;
	}
	/**
	 * Dispatches on the label, ignoring case, to the event, Shoot and sound branches, and returns
	 * false on every path.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		// The location, teleport and projectile calls below all need a player.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "ERROR : Player Only Can Use This");
			return false;
		}
		Player player = (Player) sender;
		// The length check guards each args[0] read in this branch. Non-ops skip the op block but
		// still reach join and play.
		if (CommandLabel.equalsIgnoreCase("event") && args.length > 0) {
			// Each subcommand is a separate if, but the strings differ, so at most one matches per
			// call.
			if (player.isOp()){
				if (args[0].equalsIgnoreCase("set")) {
					// Stores the player's position at the moment of the command.
					EVENT = player.getLocation();
					player.sendMessage(ChatColor.GREEN + "Event Location Set To " + EVENT);
				}
				if (args[0].equalsIgnoreCase("setname")) {
					// The second argument becomes the name, for example "/event setname Race"
					// gives "[Race]" in broadcasts.
					EVENTNAME = args[1];
					player.sendMessage(ChatColor.GREEN + "You Set EVENT Name To "
							+ ChatColor.RED + "[" + EVENTNAME + "]" );
				}
				if (args[0].equalsIgnoreCase("setlobby")) {
					LOBBY = player.getLocation();
					player.sendMessage(ChatColor.GREEN + "Lobby Location Set To " + LOBBY);
				}
				if (args[0].equalsIgnoreCase("openlobby")) {
					// Opening the lobby only flips the flag. Players are moved when they run
					// "/event join".
					JOIN = true;
					Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.YELLOW  + " EVENT " + EVENTNAME + " is now OPEN!"	);
					Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.GREEN + " /event join" + ChatColor.YELLOW + " To Play");
				}
				if (args[0].equalsIgnoreCase("start")) {
					// Independent of JOIN, so play works even if the lobby was never opened.
					START = true;
					Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.YELLOW  + " Event is Ready To Play"	);
					Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.GREEN + " /event play " + ChatColor.YELLOW + "To Play");
				}
				if (args[0].equalsIgnoreCase("end")) {
					Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.RED + " EVENT END!!!"	);
					// Both flags are cleared before the reload call, so join and play are refused
					// from here on.
					JOIN = false;
					START = false;
					Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.YELLOW + " Clear EVENT Data..."	);
					Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.GREEN + " Reload Server...");
					// The final broadcast runs after the reload call returns.
					Bukkit.getServer().reload();
					Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.GREEN + " Reload Complete!");
				}
				if (args[0].equalsIgnoreCase("help")) {
					player.sendMessage(ChatColor.RED + "===== EVENT MANAGER HELP =====");
					player.sendMessage(ChatColor.GREEN + "## Set EVENT Spawn ## /event set");
					player.sendMessage(ChatColor.GREEN + "## Set EVENT Name  ## /event setname");
					player.sendMessage(ChatColor.GREEN + "## Set LOBBY Spawn ## /event setlobby");
					player.sendMessage(ChatColor.GREEN + "## Open EVENT Lobby## /event openlobby");
					player.sendMessage(ChatColor.GREEN + "##  Start EVENT    ## /event start");
					player.sendMessage(ChatColor.GREEN + "##   End EVENT     ## /event end");
					player.sendMessage(ChatColor.GREEN + "##   Join EVENT    ## /event join");
					player.sendMessage(ChatColor.GREEN + "##   Play EVENT    ## /event play");
					player.sendMessage(ChatColor.RED + "==============================");
				}
			}
		    // Outside the isOp check, so any player can join or play.
		    if (args[0].equalsIgnoreCase("join")) {
		    	// The two ifs test opposite values of the same flag, so exactly one message path
		    	// runs.
		    	if (JOIN){
		    		player.teleport(LOBBY);
		    		Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "] " + ChatColor.YELLOW + player.getName() + " Join EVENT");
		    		player.sendMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.YELLOW + " You Join EVENT Lobby!");
		    	}if (JOIN == false) {
		    		player.sendMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.YELLOW +" LOBBY is Not Allow To Join Now");
		    	}
	     	}
		    if (args[0].equalsIgnoreCase("play")) {
		    	if (START){
		    		// Moves the player to the location saved by "/event set".
		    		player.teleport(EVENT);
		    		player.sendMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.YELLOW + " You Play EVENT!");
		    	}if (START == false) {
		    		player.sendMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.YELLOW +" EVENT is Not Allow To Play Now");
		    	}
		    	
	         }
		}
		// The op check wraps the Shoot label test, so its else sends the no-OP message to a non-op
		// for every label, including event and sound.
		if (player.isOp()) {
				if (CommandLabel.equalsIgnoreCase("Shoot")) {
					if (args[0].equalsIgnoreCase("Arrow")) {
						// The count comes from the second argument. "/shoot arrow 5" launches five
						// arrows, and a count of zero or less launches none.
						int max = Integer.parseInt(args[1]);
					player.sendMessage(ChatColor.GREEN + "You Shoot " + max + " Arrow");
		        for (int i = 0; i < max; i++) {
		            Arrow arrow = player.launchProjectile(Arrow.class);
		            arrow.setShooter(player);
		            // Overrides the launch speed with the look direction scaled by 1.8, so all
		            // arrows in one call fly along the same line.
		            arrow.setVelocity(player.getLocation().getDirection().multiply(1.8));
		        }
				}
					if (args[0].equalsIgnoreCase("Snowball")) {
						int max = Integer.parseInt(args[1]);
					player.sendMessage(ChatColor.GREEN + "You Shoot " + max + " Snowball");
		        for (int i = 0; i < max; i++) {
		            // Same loop as the arrow case, with snowballs.
		            Snowball snow = player.launchProjectile(Snowball.class);
		            snow.setShooter(player);
		            snow.setVelocity(player.getLocation().getDirection().multiply(1.8));
		        }
				}
					if (args[0].equalsIgnoreCase("Fireball")) {
						int max = Integer.parseInt(args[1]);
					player.sendMessage(ChatColor.GREEN + "You Shoot " + max + " Fireball");
		        for (int i = 0; i < max; i++) {
		            // Same loop again. The velocity set below replaces the fireball's default
		            // launch motion.
		            Fireball fireball = player.launchProjectile(Fireball.class);
		            fireball.setShooter(player);
		            fireball.setVelocity(player.getLocation().getDirection().multiply(1.8));
		        }
				}
			
				}
		}else player.sendMessage(ChatColor.RED + "You Don't Have OP");
		// Sound commands also need op, but a non-op gets no reply from this branch.
		if (CommandLabel.equalsIgnoreCase("sound")){
			if (player.isOp()) {
				// Only lists the names. Each sound below is played by its own subcommand.
				if (args[0].equalsIgnoreCase("list")){
					player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Sound List :");
					player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Anvil" );
					player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Splash" );
					player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Ding" );
					player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Woodclick" );
				}
				if (args[0].equalsIgnoreCase("anvil") ) {
					
					// Short-circuit order means args[1] is read only when it exists. The lookup
					// also rejects names of players who are not online.
					if (args.length < 2 || args[1].isEmpty() || player.getServer().getPlayer(args[1]) == null){
						player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.RED + "Please Enter Target Player");
					}else {
					Player Target = player.getServer().getPlayer(args[1]);
					// Plays at the target's own location with volume 1 and pitch 0, so only the
					// target hears it.
					Target.playSound(Target.getLocation(), Sound.ANVIL_LAND, 1, 0);
					player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Sound Send To " +Target.getName());
					}
					}
				if (args[0].equalsIgnoreCase("splash")){
					
					if (args.length < 2 || args[1].isEmpty() || player.getServer().getPlayer(args[1]) == null){
						player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.RED + "Please Enter Target Player");
					}else {
					Player Target = player.getServer().getPlayer(args[1]);
					Target.playSound(Target.getLocation(), Sound.SPLASH, 1, 0);
					player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Sound Send To " +Target.getName());
					}
					}
				if (args[0].equalsIgnoreCase("ding")){
					
					if (args.length < 2 || args[1].isEmpty() || player.getServer().getPlayer(args[1]) == null){
						player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.RED + "Please Enter Target Player");
					}else {
					Player Target = player.getServer().getPlayer(args[1]);
					// Pitch 1 here, where anvil and splash use 0.
					Target.playSound(Target.getLocation(), Sound.NOTE_PIANO, 1, 1);
					player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Sound Send To " +Target.getName());
					}
					}
				if (args[0].equalsIgnoreCase("Woodclick")){
					
					if (args.length < 2 || args[1].isEmpty() || player.getServer().getPlayer(args[1]) == null){
						player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.RED + "Please Enter Target Player");
					}else {
					Player Target = player.getServer().getPlayer(args[1]);
					// Same target lookup and message as the other sounds, with a different sound
					// and pitch 1.
					Target.playSound(Target.getLocation(), Sound.WOOD_CLICK, 1, 1);
					player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Sound Send To " +Target.getName());
					}
					}
				}
			}
		// Bukkit treats a false return as failed usage and may print the command's usage text from
		// the plugin description.
		return false;
		}
	}
