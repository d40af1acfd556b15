// Stand-in for the Bukkit API: what a plug-in's plugin.yml says of it.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	public final List<Command> commands = new ArrayList<>();
	private final String name, main;

	/**
	 * Reads only name, main and command usages, while Bukkit also requires a version.
	 */
	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream in) {
		Map<String, Object> yml = new Yaml().load(in);
		name = (String) yml.get("name");
		main = (String) yml.get("main");
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((command, keys) -> commands.add(new Command(command, keys.get("usage"))));
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}
}
