/*
 * Admin and fun commands for a Bukkit server, all handled by the one onCommand dispatcher, which
 * tests the command label against each feature in turn rather than returning after a match. Shared
 * state lives in instance fields: the event spawn and lobby locations, the event name, the JOIN
 * and START gates and the explosion toggles. None of these fields is written to the config, so
 * they last only as long as this plugin instance. Only the say format is persisted, through
 * getConfig and saveConfig. An op sets up an event with set, setlobby and setname; openlobby then
 * lets players join and start lets them play, until end clears both gates and reloads the server.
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
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Warp extends JavaPlugin {

	public final Logger logger = Logger.getLogger("minecraft");
	public static Warp plugin;
	/**
	 * Event arena spawn, set by /event set and used by /event play; null until set.
	 */
	public Location EVENT;
	/**
	 * Lobby spawn, set by /event setlobby and used by /event join; null until set.
	 */
	public Location LOBBY;
	/**
	 * Shown in brackets in every event broadcast; until setname runs it is null, and string
	 * concatenation prints it as "null".
	 */
	public String EVENTNAME;
	/**
	 * Gate for /event join; openlobby sets it and end clears it.
	 */
	public Boolean JOIN = false;
	/**
	 * Gate for /event play; start sets it and end clears it.
	 */
	public Boolean START = false;
	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " Has Been Disable!");
	}
	/**
	 * Only logs. Nothing is loaded from or saved to the config here, so the toggles and event data
	 * start from their field defaults each time an instance is created.
	 */
	@Override
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " Has Been Enable!");
		}
	/**
	 * Toggles changed by /allow and /deny and read by /fart and /bomb.
	 */
	public Boolean AllowFart = false;
	public Boolean AllowBomb = false;
	public Boolean AllowBombOthers = false;
	public Boolean AntiOP = true;
	/**
	 * Bukkit calls this for every command of the plugin, and CommandLabel is the alias that was
	 * typed, so all matching is on it. Every path returns false, which makes Bukkit also show the
	 * command's usage text.
	 */
	public boolean onCommand(CommandSender sender,Command cmd,String CommandLabel,  String[]args){
		// Console and command-block senders are rejected, because every feature below needs a
		// Player's location or identity.
		if (!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "ERROR : Player Only Can Use This");
			return false;
		}
		Player player = (Player) sender;
		// Non-ops fall through with no reply. args[0] is the target name, and an unknown player
		// ends the command with false.
		if (CommandLabel.equalsIgnoreCase("kick") && player.isOp()){
			Player kick = player.getServer().getPlayer(args[0]);
			if (kick == null) return false;
			// The reason is optional and defaults to an empty string, so kick also works with one
			// argument.
			String args1 = args.length > 1 ? args[1] : "";
			// Each &-code becomes the matching ChatColor. These patterns hold no regex
			// metacharacters, so replaceAll acts as a plain replace. Underscores become spaces so
			// that a multi-word reason fits in one argument: "&cBye_now" kicks with a red "Bye
			// now".
			args1 = args1.replaceAll("&0", ""+ChatColor.BLACK);
            args1 = args1.replaceAll("&1", ""+ChatColor.DARK_BLUE);
            args1 = args1.replaceAll("&2", ""+ChatColor.DARK_GREEN);
            args1 = args1.replaceAll("&3", ""+ChatColor.DARK_AQUA);
            args1 = args1.replaceAll("&4", ""+ChatColor.DARK_RED);
            args1 = args1.replaceAll("&5", ""+ChatColor.DARK_PURPLE);
            args1 = args1.replaceAll("&6", ""+ChatColor.GOLD);
            args1 = args1.replaceAll("&7", ""+ChatColor.GRAY);
            args1 = args1.replaceAll("&8", ""+ChatColor.DARK_GRAY);
            args1 = args1.replaceAll("&9", ""+ChatColor.BLUE);
            args1 = args1.replaceAll("&a", ""+ChatColor.GREEN);
            args1 = args1.replaceAll("&b", ""+ChatColor.AQUA);
            args1 = args1.replaceAll("&c", ""+ChatColor.RED);
            args1 = args1.replaceAll("&d", ""+ChatColor.LIGHT_PURPLE);
            args1 = args1.replaceAll("&e", ""+ChatColor.YELLOW);
            args1 = args1.replaceAll("&f", ""+ChatColor.WHITE);
            args1 = args1.replaceAll("&k", ""+ChatColor.MAGIC);
            args1 = args1.replaceAll("&l", ""+ChatColor.BOLD);
            args1 = args1.replaceAll("&m", ""+ChatColor.STRIKETHROUGH);
            args1 = args1.replaceAll("&n", ""+ChatColor.UNDERLINE);
            args1 = args1.replaceAll("&o", ""+ChatColor.ITALIC);
            args1 = args1.replaceAll("&r", ""+ChatColor.RESET);
            args1 = args1.replaceAll("_", " ");
			kick.kickPlayer(args1);
		}
		if (CommandLabel.equalsIgnoreCase("sayformat") && player.isOp())
		{
			// "on" stores args[1] verbatim; colour codes in it are translated only when /say runs,
			// not here.
			if (args[0].equalsIgnoreCase("on"))
			{
				this.getConfig().set("sayformat", true);
				this.getConfig().set("format", args[1]);
				this.saveConfig();
				player.sendMessage(ChatColor.YELLOW + "[CostomSay] " +ChatColor.GREEN + "Format Set!");
			}
			// "off" keeps the stored format text but makes /say ignore it.
			if (args[0].equalsIgnoreCase("off"))
			{
				this.getConfig().set("sayformat", false);
				this.saveConfig();
				player.sendMessage(ChatColor.YELLOW + "[CostomSay] " +ChatColor.GREEN + "Format Disable!");
			}
		}
		
		// Open to every player. The prefix is the saved format when sayformat is true and empty
		// otherwise.
		if (CommandLabel.equalsIgnoreCase("say"))
		{
			boolean Format = getConfig().getBoolean("sayformat");
			String SayFormat = "";
			String Say = "";
			if (Format){
			SayFormat = getConfig().getString("format");
			}
			// The prefix gets the same &-code and underscore translation as the message text.
			String args1 = SayFormat;
			args1 = args1.replaceAll("&0", ""+ChatColor.BLACK);
            args1 = args1.replaceAll("&1", ""+ChatColor.DARK_BLUE);
            args1 = args1.replaceAll("&2", ""+ChatColor.DARK_GREEN);
            args1 = args1.replaceAll("&3", ""+ChatColor.DARK_AQUA);
            args1 = args1.replaceAll("&4", ""+ChatColor.DARK_RED);
            args1 = args1.replaceAll("&5", ""+ChatColor.DARK_PURPLE);
            args1 = args1.replaceAll("&6", ""+ChatColor.GOLD);
            args1 = args1.replaceAll("&7", ""+ChatColor.GRAY);
            args1 = args1.replaceAll("&8", ""+ChatColor.DARK_GRAY);
            args1 = args1.replaceAll("&9", ""+ChatColor.BLUE);
            args1 = args1.replaceAll("&a", ""+ChatColor.GREEN);
            args1 = args1.replaceAll("&b", ""+ChatColor.AQUA);
            args1 = args1.replaceAll("&c", ""+ChatColor.RED);
            args1 = args1.replaceAll("&d", ""+ChatColor.LIGHT_PURPLE);
            args1 = args1.replaceAll("&e", ""+ChatColor.YELLOW);
            args1 = args1.replaceAll("&f", ""+ChatColor.WHITE);
            args1 = args1.replaceAll("&k", ""+ChatColor.MAGIC);
            args1 = args1.replaceAll("&l", ""+ChatColor.BOLD);
            args1 = args1.replaceAll("&m", ""+ChatColor.STRIKETHROUGH);
            args1 = args1.replaceAll("&n", ""+ChatColor.UNDERLINE);
            args1 = args1.replaceAll("&o", ""+ChatColor.ITALIC);
            args1 = args1.replaceAll("&r", ""+ChatColor.RESET);
            args1 = args1.replaceAll("_", " ");
            Say = args1;
            // Only the first argument is broadcast and later words are dropped, so spaces in the
            // message must be typed as underscores.
            args1 = args[0];
            args1 = args1.replaceAll("&0", ""+ChatColor.BLACK);
            args1 = args1.replaceAll("&1", ""+ChatColor.DARK_BLUE);
            args1 = args1.replaceAll("&2", ""+ChatColor.DARK_GREEN);
            args1 = args1.replaceAll("&3", ""+ChatColor.DARK_AQUA);
            args1 = args1.replaceAll("&4", ""+ChatColor.DARK_RED);
            args1 = args1.replaceAll("&5", ""+ChatColor.DARK_PURPLE);
            args1 = args1.replaceAll("&6", ""+ChatColor.GOLD);
            args1 = args1.replaceAll("&7", ""+ChatColor.GRAY);
            args1 = args1.replaceAll("&8", ""+ChatColor.DARK_GRAY);
            args1 = args1.replaceAll("&9", ""+ChatColor.BLUE);
            args1 = args1.replaceAll("&a", ""+ChatColor.GREEN);
            args1 = args1.replaceAll("&b", ""+ChatColor.AQUA);
            args1 = args1.replaceAll("&c", ""+ChatColor.RED);
            args1 = args1.replaceAll("&d", ""+ChatColor.LIGHT_PURPLE);
            args1 = args1.replaceAll("&e", ""+ChatColor.YELLOW);
            args1 = args1.replaceAll("&f", ""+ChatColor.WHITE);
            args1 = args1.replaceAll("&k", ""+ChatColor.MAGIC);
            args1 = args1.replaceAll("&l", ""+ChatColor.BOLD);
            args1 = args1.replaceAll("&m", ""+ChatColor.STRIKETHROUGH);
            args1 = args1.replaceAll("&n", ""+ChatColor.UNDERLINE);
            args1 = args1.replaceAll("&o", ""+ChatColor.ITALIC);
            args1 = args1.replaceAll("&r", ""+ChatColor.RESET);
            args1 = args1.replaceAll("_", " ");
			// Non-ops are tagged with their display name between prefix and text; ops are not.
			// Example: with format "&6[News]", a non-op Steve sending "Hi_all" broadcasts "[News](
			// Steve )Hi all" in gold.
			if (!player.isOp()){
			Bukkit.getServer().broadcastMessage(Say + "( " + player.getDisplayName()+" )" + args1);
			}
			if (player.isOp())
			{
				Bukkit.getServer().broadcastMessage(Say + args1);
			}
		}
		// The length check covers every args[0] read in this block. That includes join and play,
		// which sit outside the op check below and so are open to all players.
		if (CommandLabel.equalsIgnoreCase("event") && args.length > 0)
		{
		if (player.isOp())
		{
			if (args[0].equalsIgnoreCase("set"))
			{
				// Held only in memory, like the other event fields.
				EVENT = player.getLocation();
				player.sendMessage(ChatColor.GREEN + "Event Location Set To " + EVENT );
			}
			if (args[0].equalsIgnoreCase("setname"))
			{
				// Needs args[1]; the name then appears in every later event broadcast.
				EVENTNAME = args[1];
				player.sendMessage(ChatColor.GREEN + "You Set EVENT Name To " +ChatColor.RED + "[" + EVENTNAME + "]" );
			}
			if (args[0].equalsIgnoreCase("setlobby"))
			{
				LOBBY = player.getLocation();
				player.sendMessage(ChatColor.GREEN + "Lobby Location Set To " + LOBBY );
			}
			if (args[0].equalsIgnoreCase("openlobby"))
			{
				// Opens the lobby only. Because join teleports to LOBBY, setlobby must have run
				// before players use join.
				JOIN = true;
				Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" +ChatColor.YELLOW +  " EVENT "  +EVENTNAME+" is now OPEN!");
				Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" +ChatColor.GREEN + " /event join"+ ChatColor.YELLOW + " To Play");
			}
			if (args[0].equalsIgnoreCase("start"))
			{
				// START does not depend on JOIN, so play works even if the lobby was never opened.
				START = true;
				
				Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.YELLOW + " Event is Ready To Play");
				Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.GREEN + " /event play " + ChatColor.YELLOW + "To Play");
			}
			if (args[0].equalsIgnoreCase("end"))
			{
				Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.RED + " EVENT END!!!");
				// Both gates are cleared before the reload call. The last broadcast runs after
				// reload returns and still uses this instance's EVENTNAME.
				JOIN = false;
				START = false;
				Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.YELLOW +  " Clear EVENT Data...");
				Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.GREEN +  " Reload Server...");
				Bukkit.getServer().reload();
				Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME + "]" + ChatColor.GREEN  +" Reload Complete!");
			}
			if (args[0].equalsIgnoreCase("help"))
			{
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
		// Any player may use this. While JOIN is true it teleports them to LOBBY and announces the
		// arrival to the whole server.
		if (args[0].equalsIgnoreCase("join"))
		{
			if (JOIN)
			{
				player.teleport(LOBBY);
				Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + EVENTNAME+"] " + ChatColor.YELLOW + player.getName() + " Join EVENT");
				player.sendMessage(ChatColor.RED + "[" + EVENTNAME + "]" +ChatColor.YELLOW + " You Join EVENT Lobby!" );
			}
			// A separate if rather than an else; JOIN does not change in between, so exactly one
			// branch runs.
			if (!JOIN)
			{
				player.sendMessage(ChatColor.RED+"[" + EVENTNAME + "]" + ChatColor.YELLOW + " LOBBY is Not Allow To Join Now");
			}
		}
		// Works like join but is gated on START, sends the player to EVENT and makes no broadcast.
		if (args[0].equalsIgnoreCase("play"))
		{
			if (START)
			{
				player.teleport(EVENT);
				player.sendMessage(ChatColor.RED + "[" + EVENTNAME + "]" +ChatColor.YELLOW + " You Play EVENT!" );
			}
			if (!START)
			{
				player.sendMessage(ChatColor.RED+"[" + EVENTNAME + "]" + ChatColor.YELLOW + " EVENT is Not Allow To Play Now");
			}
		}
		}
		// Op-only volley. args[0] picks the projectile type and args[1] the count. parseInt throws
		// NumberFormatException on a non-numeric count. A count of zero or less launches nothing,
		// but the message still reports that number.
		if (player.isOp() && CommandLabel.equalsIgnoreCase("Shoot"))
		{
			if (args[0].equalsIgnoreCase("Arrow"))
			{
				int max = Integer.parseInt(args[1]);
				player.sendMessage(ChatColor.GREEN + "You Shoot " +max  +" Arrow");
				for (int i = 0; i < max; i++) {
			        Arrow arrow = player.launchProjectile(Arrow.class);
			        arrow.setShooter(player);
			        // Velocity is the player's look direction, a unit vector, scaled by 1.8. The
			        // same factor is used for snowballs and fireballs.
			        arrow.setVelocity(player.getLocation().getDirection().multiply(1.8));
				}
				
			}
			if (args[0].equalsIgnoreCase("Snowball"))
			{
				int max = Integer.parseInt(args[1]);
				player.sendMessage(ChatColor.GREEN + "You Shoot " +max  +" Snowball");
				for (int i = 0; i < max; i++) {
			        Snowball snow = player.launchProjectile(Snowball.class);
			        snow.setShooter(player);
			        snow.setVelocity(player.getLocation().getDirection().multiply(1.8));
				}
			}
			if (args[0].equalsIgnoreCase("Fireball"))
			{
				int max = Integer.parseInt(args[1]);
				player.sendMessage(ChatColor.GREEN + "You Shoot " +max  +" Fireball");
				for (int i = 0; i < max; i++) {
			        Fireball fireball = player.launchProjectile(Fireball.class);
			        fireball.setShooter(player);
			        fireball.setVelocity(player.getLocation().getDirection().multiply(1.8));
				}
			}
		}
		// Op-only; non-ops get no reply. Player.playSound plays only for the target player, at the
		// target's own location.
		if (CommandLabel.equalsIgnoreCase("sound"))
		{
			if (player.isOp()){
			if (args[0].equalsIgnoreCase("list")){
				player.sendMessage(ChatColor.DARK_AQUA + "[Sound] "+ ChatColor.GREEN + "Sound List :");
				player.sendMessage(ChatColor.DARK_AQUA + "[Sound] "+ ChatColor.GREEN + "Anvil");
				player.sendMessage(ChatColor.DARK_AQUA + "[Sound] "+ ChatColor.GREEN + "Splash");
				player.sendMessage(ChatColor.DARK_AQUA + "[Sound] "+ ChatColor.GREEN + "Ding");
				player.sendMessage(ChatColor.DARK_AQUA + "[Sound] "+ ChatColor.GREEN + "Woodclick");
			}
			if (args[0].equalsIgnoreCase("anvil")){
				// args[1] names the target. The lookup runs again in the else branch, once it is
				// known to find the player.
				if (args.length < 2 || args[1].isEmpty() || player.getServer().getPlayer(args[1]) == null){
					player.sendMessage(ChatColor.DARK_AQUA + "[Sound] "+ ChatColor.RED + "Please Enter Target Player");
				}
				else {
					Player Target = player.getServer().getPlayer(args[1]);
					// Volume 1 and pitch 0; ding and Woodclick use pitch 1.
					Target.playSound(Target.getLocation(), Sound.ANVIL_LAND, 1, 0);
					player.sendMessage(ChatColor.DARK_AQUA + "[Sound] "+ ChatColor.GREEN + "Sound Send To "+ Target.getName());
				}
			}
			if (args[0].equalsIgnoreCase("splash")){
				if (args.length < 2 || args[1].isEmpty() || player.getServer().getPlayer(args[1]) == null){
					player.sendMessage(ChatColor.DARK_AQUA + "[Sound] "+ ChatColor.RED + "Please Enter Target Player");
				}
				else {
					Player Target = player.getServer().getPlayer(args[1]);
					Target.playSound(Target.getLocation(), Sound.SPLASH, 1, 0);
					player.sendMessage(ChatColor.DARK_AQUA + "[Sound] "+ ChatColor.GREEN + "Sound Send To "+ Target.getName());
				}
			}
			if (args[0].equalsIgnoreCase("ding")){
			if (args.length < 2 || args[1].isEmpty() || player.getServer().getPlayer(args[1]) == null){
				player.sendMessage(ChatColor.DARK_AQUA + "[Sound] "+ ChatColor.RED + "Please Enter Target Player");
			}
			else {
				Player Target = player.getServer().getPlayer(args[1]);
				Target.playSound(Target.getLocation(), Sound.NOTE_PIANO, 1, 1);
				player.sendMessage(ChatColor.DARK_AQUA + "[Sound] "+ ChatColor.GREEN + "Sound Send To "+ Target.getName());
			}
			}
			if (args[0].equalsIgnoreCase("Woodclick")){
				if (args.length < 2 || args[1].isEmpty() || player.getServer().getPlayer(args[1]) == null){
					player.sendMessage(ChatColor.DARK_AQUA + "[Sound] "+ ChatColor.RED + "Please Enter Target Player");
				}
				else {
					Player Target = player.getServer().getPlayer(args[1]);
					Target.playSound(Target.getLocation(), Sound.WOOD_CLICK, 1, 1);
					player.sendMessage(ChatColor.DARK_AQUA + "[Sound] "+ ChatColor.GREEN + "Sound Send To "+ Target.getName());
				}
			}
		
			}
		}
		// No op check: any player may use this once /allow Fart has set AllowFart. It makes a
		// power-5 explosion at the user's own position.
		if (CommandLabel.equalsIgnoreCase("Fart"))
		{
			if (AllowFart){
				player.getWorld().createExplosion(player.getLocation(), 5);
				Bukkit.getServer().broadcastMessage(ChatColor.RED + player.getName() + " Fart!");
			}
			else {
				player.sendMessage(ChatColor.YELLOW+"[Fart]"+ChatColor.RED + " You Can't Do That!");
			}
		}
		if (CommandLabel.equalsIgnoreCase("Bomb"))
		{
			// With a name argument it hits that player and needs AllowBombOthers. With no argument
			// it hits the user and needs AllowBomb. Both use power 10, twice Fart's.
			if (args.length > 0 && !args[0].isEmpty()){
				if (AllowBombOthers)
				{
					Player Target = player.getServer().getPlayer(args[0]);
					// An unknown name ends the command with false and no message.
					if (Target == null) return false;
					Target.getWorld().createExplosion(Target.getLocation(), 10);
					player.sendMessage(ChatColor.RED + "Bomb " + Target.getName());
				}
				else{
					player.sendMessage(ChatColor.YELLOW+"[Bomb]"+ChatColor.RED + " You Can't Do That!");
				}
			}
			else{
			if (AllowBomb)
			{
				player.getWorld().createExplosion(player.getLocation(), 10);
			}
			else {
				player.sendMessage(ChatColor.YELLOW+"[Bomb]"+ChatColor.RED + " You Can't Do That!");
			}
			}
		}
		// Op-only; non-op callers and unknown keys are ignored without a reply. "Op" works the
		// other way round: allowing it clears AntiOP.
		if (CommandLabel.equalsIgnoreCase("Allow"))
		{
			if (player.isOp())
			{
				if (args[0].equalsIgnoreCase("Fart"))
				{
					AllowFart = true;
				}
				if (args[0].equalsIgnoreCase("Bomb"))
				{
					AllowBomb = true;
				}
				if (args[0].equalsIgnoreCase("BombOthers"))
				{
					AllowBombOthers = true;
				}
				if (args[0].equalsIgnoreCase("Op"))
				{
					AntiOP = false;
				}
			}
		}
		// Mirror of Allow that puts each toggle back to its field default. Unlike Allow, it tells
		// non-ops they lack permission.
		if (CommandLabel.equalsIgnoreCase("Deny"))
		{
			if (player.isOp())
			{
				if (args[0].equalsIgnoreCase("Fart"))
				{
					AllowFart = false;
				}
				if (args[0].equalsIgnoreCase("Bomb"))
				{
					AllowBomb = false;
				}
				if (args[0].equalsIgnoreCase("BombOthers"))
				{
					AllowBombOthers = false;
				}
				if (args[0].equalsIgnoreCase("Op"))
				{
					AntiOP = true;
				}
			}
			else {
				player.sendMessage(ChatColor.YELLOW+"[ToolsPerm]"+ChatColor.RED + " You Can't Do That!");
			}
		}
		return false;
	}
}
