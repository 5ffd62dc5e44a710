package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for Bukkit's JavaPlugin, not the real thing. Its config is config.yml in the data
 * folder that the stand-in server gives it, with the jar's config.yml as defaults.
 */
public abstract class JavaPlugin {

	private final File configFile = new File(Bukkit.getServer().getDataFolder(), "config.yml");
	private FileConfiguration config;

	public void onEnable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Command getCommand(String name) {
		return getServer().getPluginCommand(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		try (InputStream values = configFile.exists() ? new FileInputStream(configFile) : null;
				InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
			// Malformed YAML makes SnakeYAML throw from here, whereas Bukkit logs the error and
			// goes on with the defaults.
			config = new FileConfiguration(values, defaults);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
				Files.copy(defaults, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
