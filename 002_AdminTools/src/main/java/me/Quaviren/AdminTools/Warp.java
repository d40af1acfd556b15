/*
 * A Bukkit plugin that handles several admin and event chat commands in one onCommand method,
 * which checks the typed label against each command name in turn and runs the block that matches.
 * Most blocks look up an online player by name from the arguments, check a permission node, and
 * then act on inventories, locations, projectiles, sounds or explosions. The event commands share
 * state through instance fields: two locations, a display name and two flags. Admins set these
 * with /event subcommands before other players can join or play. The player field is overwritten
 * on every call from a player, and later blocks in the same call read it.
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
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Warp extends JavaPlugin {
	/**
	 * Messages go to the shared logger named "minecraft", not to the plugin's own logger.
	 */
	public final Logger logger = Logger.getLogger("minecraft");
	public static Warp plugin;
	/**
	 * Both stay null until /event set and /event setlobby run, and /event play and /event join
	 * teleport to them.
	 */
	public Location EVENT,LOBBY;
	/**
	 * Every event broadcast uses this as its bracketed prefix, so it prints as "[null]" until
	 * /event setname runs.
	 */
	public String EVENTNAME;
	/**
	 * JOIN gates /event join and START gates /event play. The openlobby and start subcommands set
	 * them, and end clears both.
	 */
	public Boolean JOIN = false,START = false;
	/**
	 * Assigned only when the sender is a Player, so a console call leaves the value from the last
	 * player who ran a command.
	 */
	public Player player;
	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Has Been Disable!");
	}
	@Override
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Has Been Enable!");
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(sender instanceof Player){
			// This cast is done once so that every block below can call Player methods through the
			// field.
			player=(Player) sender;
		}
		if(CommandLabel.equalsIgnoreCase("copyinv")){
			if(sender.hasPermission("invdit.copy") || sender.hasPermission("invdit.*")){
			// args[0] names the source player and args[1] the destination, and both must be
			// online.
			Player from = sender.getServer().getPlayer(args[0]);
			Player to = sender.getServer().getPlayer(args[1]);
			if(from == null || to == null) return false;
			// The main contents are copied first, then the armor slots, and saveData writes the
			// destination player's data.
			to.getInventory().setContents(from.getInventory().getContents());
			to.getInventory().setArmorContents(from.getInventory().getArmorContents());
			to.saveData();
			sender.sendMessage(ChatColor.GREEN + "Copy Successful");
			}else{
				sender.sendMessage(ChatColor.RED + "You Don't Have Permission");
			}
		}
		if(CommandLabel.equalsIgnoreCase("senditem")){
			if(sender instanceof Player){
			if(player.hasPermission("invdit.send") || player.hasPermission("invdit.*")){
				Player Target = player.getServer().getPlayer(args[0]);
				if(Target == null) return false;
				// The held stack is dropped as an item at the target's feet in the target's world,
				// not put into their inventory. The sender's hand is then emptied, so the item
				// moves rather than being duplicated.
				ItemStack send = player.getItemInHand();
				Target.getLocation().getWorld().dropItem(Target.getLocation(), send);
				player.setItemInHand(null);
				Target.saveData();
				player.sendMessage(ChatColor.GREEN + "Send Successful");
				}else{
					player.sendMessage(ChatColor.RED + "You Don't Have Permission");
			}
			}else{
				sender.sendMessage(ChatColor.RED + "ERROR : Player Only Can Use This");
			}
		}
		if(CommandLabel.equalsIgnoreCase("setcompass")){
			if(sender instanceof Player){
			// The compass points at the spot where the player stands now. A player without the
			// permission gets no reply.
			if(player.hasPermission("setcompass.use")){
				player.setCompassTarget(player.getLocation());
				player.sendMessage(ChatColor.GREEN + "Compass Target Set!");
			}
			}else{
				sender.sendMessage(ChatColor.RED + "ERROR : Player Only Can Use This");
			}
		}
		// The permission is tested in the same condition as the label, so a sender without it
		// skips the block and gets no message.
		if(CommandLabel.equalsIgnoreCase("kick") && sender.hasPermission("AdminTools.Kick")){			
			Player kick = sender.getServer().getPlayer(args[0]);
			if(kick == null) return false;
			// Only the second argument is used, and any words after it are ignored, which is why
			// underscores stand in for spaces below.
			String args1 = args.length > 1 ? args[1] : "";
			if(args1.isEmpty()){
				args1 = ChatColor.RED + "Kick By Admin!";		
			}
			// replaceAll takes a regex, but none of these patterns contain special characters, so
			// each one swaps the literal "&" code for the matching chat colour or format code.
			args1 = args1.replaceAll("&0", "" + ChatColor.BLACK);
			args1 = args1.replaceAll("&1", "" + ChatColor.DARK_BLUE);
			args1 = args1.replaceAll("&2", "" + ChatColor.DARK_GREEN);
			args1 = args1.replaceAll("&3", "" + ChatColor.DARK_AQUA);
			args1 = args1.replaceAll("&4", "" + ChatColor.DARK_RED);
			args1 = args1.replaceAll("&5", "" + ChatColor.DARK_PURPLE);
			args1 = args1.replaceAll("&6", "" + ChatColor.GOLD);
			args1 = args1.replaceAll("&7", "" + ChatColor.GRAY);
			args1 = args1.replaceAll("&8", "" + ChatColor.DARK_GRAY);
			args1 = args1.replaceAll("&9", "" + ChatColor.BLUE);
			args1 = args1.replaceAll("&a", "" + ChatColor.GREEN);
			args1 = args1.replaceAll("&b", "" + ChatColor.AQUA);
			args1 = args1.replaceAll("&c", "" + ChatColor.RED);
			args1 = args1.replaceAll("&d", "" + ChatColor.LIGHT_PURPLE);
			args1 = args1.replaceAll("&e", "" + ChatColor.YELLOW);
			args1 = args1.replaceAll("&f", "" + ChatColor.WHITE);
			args1 = args1.replaceAll("&k", "" + ChatColor.MAGIC);
			args1 = args1.replaceAll("&l", "" + ChatColor.BOLD);
			args1 = args1.replaceAll("&m", "" + ChatColor.STRIKETHROUGH);
			args1 = args1.replaceAll("&n", "" + ChatColor.UNDERLINE);
			args1 = args1.replaceAll("&o", "" + ChatColor.ITALIC);
			args1 = args1.replaceAll("&r", "" + ChatColor.RESET);
			// For example, "/kick Bob &cBye_now" kicks Bob with a red "Bye now".
			args1 = args1.replaceAll("_", " ");
			kick.kickPlayer(args1);
		}
		if(CommandLabel.equalsIgnoreCase("event")){
			// The try covers the whole event block, so any exception, such as a missing args[0]
			// when no subcommand is given, ends in the help hint.
			try{
				if(!sender.hasPermission("event.admin")){
					player.sendMessage(ChatColor.RED + "You Don't Have Permission");
				}
				// Console senders enter the admin subcommands without a permission check, while
				// players need event.admin.
				if(sender.hasPermission("event.admin") || !(sender instanceof Player)){
					if(args[0].equalsIgnoreCase("set")){
						if(sender instanceof Player){
								// This stores the player's position at the moment of the command,
								// and /event play later teleports players there.
								EVENT = player.getLocation();
							player.sendMessage(ChatColor.GREEN + "Event Location Set To " + EVENT);
						}else{
							sender.sendMessage(ChatColor.RED + "ERROR : Player Only Can Use This");
						}
					}
					if(args[0].equalsIgnoreCase("setname")){
						// Only args[1] is taken, so the name is a single word.
						EVENTNAME = args[1];
						sender.sendMessage(ChatColor.GREEN + "You Set EVENT Name To " + ChatColor.RED + "[" + EVENTNAME + "]");
					}	
					if(args[0].equalsIgnoreCase("setlobby")){
						if(sender instanceof Player){
							LOBBY = player.getLocation();
							player.sendMessage(ChatColor.GREEN + "Lobby Location Set To " + LOBBY);
						}else{
							sender.sendMessage(ChatColor.RED + "ERROR : Only Player Can Use This");
						}
					}
					if(args[0].equalsIgnoreCase("openlobby")){	
							// Setting JOIN lets /event join teleport players to LOBBY.
							JOIN = true;
							Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.YELLOW + " EVENT " + EVENTNAME + " is now OPEN!");
							Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.GREEN + " /event join" + ChatColor.YELLOW + " To Play");							
						}
					if(args[0].equalsIgnoreCase("start")){
							START = true;
							Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.YELLOW + " Event is Ready To Play");
							Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.GREEN + " /event play " + ChatColor.YELLOW + "To Play");	
						}
					if(args[0].equalsIgnoreCase("end")){	
							Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.RED + " EVENT END!!!");
							JOIN = false;
							START = false;
							Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.YELLOW + " Clear EVENT Data...");
							Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.GREEN + " Reload Server...");	
							// The flags are cleared before the reload runs, and the last broadcast
							// is sent after reload returns.
							Bukkit.getServer().reload();
							Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.GREEN + " Reload Complete!");	
						}
					if(args[0].equalsIgnoreCase("help")){
							sender.sendMessage(ChatColor.RED + "===== EVENT MANAGER HELP =====");
							sender.sendMessage(ChatColor.GREEN + "## Set EVENT Spawn ## /event set");
							sender.sendMessage(ChatColor.GREEN + "## Set EVENT Name  ## /event setname [name]");
							sender.sendMessage(ChatColor.GREEN + "## Set LOBBY Spawn ## /event setlobby");
							sender.sendMessage(ChatColor.GREEN + "## Open EVENT Lobby## /event openlobby");
							sender.sendMessage(ChatColor.GREEN + "##  Start EVENT    ## /event start");
							sender.sendMessage(ChatColor.GREEN + "##   End EVENT     ## /event end");
							sender.sendMessage(ChatColor.GREEN + "##   Join EVENT    ## /event join");
							sender.sendMessage(ChatColor.GREEN + "##   Play EVENT    ## /event play");
							sender.sendMessage(ChatColor.RED + "==============================");
						}										
				}
				// Join and play sit outside the admin check, so any player can use them once the
				// matching flag is set.
				if(args[0].equalsIgnoreCase("join")){
					if(sender instanceof Player){
						// These two ifs test opposite values of the flag, so exactly one of the
						// messages is sent.
						if(JOIN == true){
							player.teleport(LOBBY);
							Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "] " + ChatColor.YELLOW + player.getName() + " Join EVENT");
							player.sendMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.YELLOW + " You Join EVENT Lobby!");
						}
						if(JOIN == false){
							player.sendMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.YELLOW + " LOBBY is Not Allow To Join Now");
						}
					}
				}
					if(args[0].equalsIgnoreCase("play") && sender instanceof Player){
							if(START == true){
								// The player is sent to the location stored by /event set.
								player.teleport(EVENT);
								player.sendMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.YELLOW + " You Play EVENT!");
							}
							if(START == false){
								player.sendMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.YELLOW + " EVENT is Not Allow To Play Now");
						 }
					}												
			}catch(Exception ex){
			sender.sendMessage(ChatColor.RED + "/event help " + "For Help");
			}
		}
		if(CommandLabel.equalsIgnoreCase("Shoot")){
			if(sender instanceof Player){
				if(sender.hasPermission("shoot.shoot")){
					// args[1] is parsed as the count. For example, "/shoot arrow 5" runs the loop
					// five times, and each arrow gets the player's facing direction scaled by 1.8
					// as its velocity. A count of zero or less launches nothing but still sends
					// the message.
					if(args[0].equalsIgnoreCase("Arrow")){
						int max = Integer.parseInt(args[1]);
						player.sendMessage(ChatColor.GREEN + "You Shoot " + max + " Arrow");
						for(int i=0; i<max;i++){
			                final Arrow arrow = player.launchProjectile(Arrow.class);
			                // The shooter is set explicitly, and the velocity below replaces the
			                // default launch speed.
			                arrow.setShooter(player);
			                arrow.setVelocity(player.getLocation().getDirection().multiply(1.8));
						}
					}
					if(args[0].equalsIgnoreCase("Snowball")){
						int max = Integer.parseInt(args[1]);
						player.sendMessage(ChatColor.GREEN + "You Shoot " + max + " Snowball");
						for(int i=0; i<max;i++){							
				        final Snowball snow = player.launchProjectile(Snowball.class);
					        snow.setShooter(player);
					        snow.setVelocity(player.getLocation().getDirection().multiply(1.8));
						}
					}	
					if(args[0].equalsIgnoreCase("Fireball")){
						int max = Integer.parseInt(args[1]);
						player.sendMessage(ChatColor.GREEN + "You Shoot " + max + " Fireball");
						for(int i=0; i<max;i++){
						final Fireball fireball = player.launchProjectile(Fireball.class);
					        fireball.setShooter(player);
					        fireball.setVelocity(player.getLocation().getDirection().multiply(1.8));
				}
			}
				}else{
					sender.sendMessage(ChatColor.RED + "You Don't Have Permission");
				}
			}else{
				sender.sendMessage(ChatColor.RED + "ERROR : Player Only Can Use This");
			}
		}
		if(CommandLabel.equalsIgnoreCase("sound")){
			if(sender instanceof Player){
				if(player.hasPermission("sound.send")){
					// The list names the four subcommands that the branches below accept.
					if(args[0].equalsIgnoreCase("list")){
						player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Sound List :");
						player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Anvil");
						player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Splash");
						player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Ding");	
						player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Woodclick");	
					}
					if(args[0].equalsIgnoreCase("anvil")){
						// The target must be given, non-empty and online; otherwise the sender is
						// asked for a target and nothing plays.
						if(args.length < 2 || args[1].isEmpty() || player.getServer().getPlayer(args[1]) == null){
							player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.RED + "Please Enter Target Player");							
						}else{
							Player Target = player.getServer().getPlayer(args[1]);
							// playSound on the target plays it only for that player, at their
							// location, with volume 1 and pitch 0.
							Target.playSound(Target.getLocation(), Sound.ANVIL_LAND, 1, 0);
							player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Sound Send To " + Target.getName());	
						}	
					}
					if(args[0].equalsIgnoreCase("splash")){
						if(args.length < 2 || args[1].isEmpty() || player.getServer().getPlayer(args[1]) == null){
							player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.RED + "Please Enter Target Player");							
						}else{
							Player Target = player.getServer().getPlayer(args[1]);
							Target.playSound(Target.getLocation(), Sound.SPLASH, 1, 0);
							player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Sound Send To " + Target.getName());	
						}	
					}
					if(args[0].equalsIgnoreCase("ding")){
						if(args.length < 2 || args[1].isEmpty() || player.getServer().getPlayer(args[1]) == null){
							player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.RED + "Please Enter Target Player");							
						}else{
							Player Target = player.getServer().getPlayer(args[1]);
							// Pitch 1 here, unlike the anvil and splash branches, which use pitch
							// 0.
							Target.playSound(Target.getLocation(), Sound.NOTE_PIANO, 1, 1);
							player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Sound Send To " + Target.getName());	
						}	
					}
					if(args[0].equalsIgnoreCase("Woodclick")){
						if(args.length < 2 || args[1].isEmpty() || player.getServer().getPlayer(args[1]) == null){
							player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.RED + "Please Enter Target Player");							
						}else{
							Player Target = player.getServer().getPlayer(args[1]);
							Target.playSound(Target.getLocation(), Sound.WOOD_CLICK, 1, 1);
							player.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.GREEN + "Sound Send To " + Target.getName());	
						}	
					}
				}else{
					sender.sendMessage(ChatColor.DARK_AQUA + "[Sound] " + ChatColor.RED + "Only Player Can Use This!");
				}
			}
		}
			if(CommandLabel.equalsIgnoreCase("Bomb")){
				if(sender instanceof Player){
					if(player.hasPermission("AdminTools.Bomb")){
					Player Target = player.getServer().getPlayer(args[0]);
					if(Target == null) return false;
					// This creates an explosion of power 10 centred on the target's current
					// location.
					Target.getWorld().createExplosion(Target.getLocation(), 10);
					sender.sendMessage(ChatColor.YELLOW + "[Bomb]" + ChatColor.RED + "Bomb " + Target.getName());
					}
				}else{
					// Non-player senders reach this branch without any permission check.
					Player Target = sender.getServer().getPlayer(args[0]);
					if(Target == null) return false;
					Target.getWorld().createExplosion(Target.getLocation(), 10);
					sender.sendMessage(ChatColor.YELLOW + "[Bomb]" + ChatColor.RED + "Bomb " + Target.getName());
				}
			}
	// This line is reached after any block that did not return early, including when no label
	// matched.
	return false;

	}
}
