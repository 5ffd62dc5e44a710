package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Bukkit server, not the real thing. It loads one plug-in, then takes typed lines:
 * "join NAME [PERMISSION...]", "NAME /COMMAND [ARGS...]" (NAME may be console), "NAME TEXT" and
 * "tick [N]". Every message that a player or the console receives is printed as "[NAME] message".
 */
public class Server {

	private final PrintStream out;
	private final CommandSender console;
	private final List<Player> players = new ArrayList<Player>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Task> tasks = new ArrayList<Task>();
	private long ticks;
	private File dataFolder;

	public Server(PrintStream out) {
		this.out = out;
		this.console = new CommandSender("console", out) {
			// The console holds every permission, as on a real server.
			@Override
			public boolean hasPermission(String permission) {
				return true;
			}
		};
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		File jar = new File(args[0]).getAbsoluteFile();
		Server server = new Server(System.out);
		server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()), jar.getParentFile());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			server.handle(line);
		}
	}

	/**
	 * Reads plugin.yml from the loader, creates its main class with the data folder named after
	 * the plug-in inside folder, and enables it.
	 */
	public void load(ClassLoader loader, File folder) throws Exception {
		Map<?, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString().toLowerCase(), new Command(name.toString()));
		}
		dataFolder = new File(folder, (String) description.get("name"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public void handle(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if (words[0].equals("join") && words.length > 1) {
			players.add(new Player(words[1], out, Arrays.copyOfRange(words, 2, words.length)));
		} else if (words[0].equals("tick")) {
			for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--) {
				tick();
			}
		} else {
			CommandSender sender = words[0].equals("console") ? console : getPlayer(words[0]);
			if (sender == null || words.length < 2) {
				return;
			}
			if (words[1].startsWith("/")) {
				Command command = getPluginCommand(words[1].substring(1));
				if (command != null) {
					command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
				}
			} else if (sender instanceof Player) {
				chat((Player) sender, line.trim().substring(words[0].length()).trim());
			}
		}
	}

	private Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	private void chat(Player player, String message) throws Exception {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					// Handlers run in registration order and each one sees the event even once it
					// is cancelled, whereas Bukkit orders them by priority and skips cancelled
					// events for handlers marked ignoreCancelled.
					method.invoke(listener, event);
				}
			}
		}
		if (!event.isCancelled()) {
			// Goes to every online player in a fixed "<name> message" form; Bukkit sends to the
			// event's recipients in its format, which listeners may change.
			Bukkit.broadcastMessage("<" + player.getName() + "> " + message);
		}
	}

	private void tick() {
		ticks++;
		for (Task task : tasks) {
			if (task.next == ticks) {
				task.next += task.period;
				task.runnable.run();
			}
		}
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public List<Player> getOnlinePlayers() {
		return players;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// The plugin argument is ignored; Bukkit ties the listener to it and refuses a plugin that
		// is not enabled.
		listeners.add(listener);
	}

	/**
	 * First runs the task once delay ticks have passed (delay 0: on the next tick), then every
	 * period ticks.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		tasks.add(new Task(runnable, ticks + Math.max(delay, 1), period));
		return tasks.size();
	}

	private static class Task {
		final Runnable runnable;
		long next;
		final long period;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}
