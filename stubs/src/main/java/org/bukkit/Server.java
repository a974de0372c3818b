// Stand-in for the game server: loads the plug-in, then reads lines as the README says.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this stub is a class whose main loads the class named under
 * main in plugin.yml and drives it from standard input lines.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(server, description);
        plugin.onEnable();
        Map<String, Player> players = new HashMap<>();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] line = in.nextLine().split(": ", 2);
            String text = line[line.length - 1];
            CommandSender sender = line.length < 2 ? System.out::println : players.computeIfAbsent(line[0], Player::new);
            if (line.length < 2 && text.startsWith("op ")) {
                players.computeIfAbsent(text.substring(3), Player::new).setOp(true);
            } else if (sender instanceof Player && !text.startsWith("/")) {
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent((Player) sender, text);
                server.pluginManager.callEvent(event);
                if (!event.isCancelled()) {
                    // The stub prints accepted chat itself, as the name in angle brackets followed
                    // by the message.
                    System.out.println("<" + line[0] + "> " + event.getMessage());
                }
            } else {
                String[] words = text.replaceFirst("^/", "").split(" ");
                Optional.ofNullable(plugin.getCommand(words[0]))
                        .ifPresent(command -> command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length)));
            }
        }
    }
}
