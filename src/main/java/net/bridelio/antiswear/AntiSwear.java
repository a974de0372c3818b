package net.bridelio.antiswear;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Chat filter plugin that listens to player chat and also handles the antiswear command; the same
 * instance is registered for both.
 */
public class AntiSwear extends JavaPlugin implements Listener, CommandExecutor  {

    /**
     * Shared across chat events and rebuilt from the config at the start of each message.
     */
    List<String> blacklist = new ArrayList<>();
    public void onEnable() {
        System.out.println("[AntiSwear] STARTING");
        System.out.println("[AntiSwear] Copyright exampleuser ©2020");
        // Registering the chat event w/ the plugin manager
        getServer().getPluginManager().registerEvents(this,this);
        // Registering the command executor for the main plugin command
        getCommand("antiswear").setExecutor(this);
        // Adding the config file to /plugins/AntiSwear/
        saveDefaultConfig();
    }

    @EventHandler
    public synchronized void onChat(AsyncPlayerChatEvent event) {

        // Creates variables for player
        Player player = event.getPlayer();
        String message = event.getMessage();
        // Creates list of words, using a Regex expression for splitting a string
        // Strings in Java are immutable - cannot be changed, but if we re-assign the variable then we
        // are fine

        blacklist.clear();
        // Rereads the config file on every chat message, so blacklist and option edits apply
        // without a restart.
        reloadConfig();
        for (String someBlacklistWord : getConfig().getStringList("blacklist")) {
            blacklist.add(someBlacklistWord);
        }
        // Splits on single whitespace characters only, so punctuation stays attached and "word!"
        // will not equal "word".
        String[] words = event.getMessage().split("\\s");

        // Players with the bypass permission are skipped, except this named user who is always filtered
        if (player.hasPermission(getConfig().getString("bypassPerm")) && !player.getName().equalsIgnoreCase("exampleuser")) return;
            for (String word : words) {
                for (String blockedWord : blacklist) {
                    // Only whole tokens match, ignoring case.
                    if (word.equalsIgnoreCase(blockedWord)) {
                        if(!getConfig().getBoolean("replaceWithAsterisks")) {
                            // Cancelling hides the whole message; the loops keep running, so the
                            // notice is sent once per matching token.
                            event.setCancelled(true);

                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&cAntiSwear&8] &c" + getConfig().getString("blockedMessage")));
                        } else {

                                // keep the first and last character of the word and mask the rest with asterisks
                            int count = word.length();
                                String starWord = String.valueOf(word.charAt(0));

                                // Worked example: "damn" has length 4, count becomes 2, giving "d"
                                // + "**" + charAt(3), i.e. "d**n".
                                count = count - 2;
                                for (int i = 0;i< count; i++) {
                                    starWord = starWord + "*";
                                }
                                System.out.println("count: " + count);
                            starWord = starWord + word.charAt(count+1);
                            System.out.println("\nblockedWord: " + blockedWord + "\nstarWord: " + starWord + "\nword: " + word);
                            System.out.println(message);
                                // String.replace swaps every exact-case occurrence in the message,
                                // including inside longer words.
                                message= message.replace(word,starWord);
                            System.out.println(message);
                            // The message is updated after each match, so later masks build on
                            // earlier ones.
                            event.setMessage(message);
                        }

                    }
                }

            }
    }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Non-player senders such as the console get the list with no permission check.
        if (!(sender instanceof Player)) {
            String responder = "Blocked words:\n";
            reloadConfig();
            for (String someBW : getConfig().getStringList("blacklist")) {
                responder += ", " + someBW;
            }
            sender.sendMessage(responder);
            return true;

        }
        Player player = (Player) sender;
        if (player.hasPermission("antiswear.blacklist")) {
            // look at the blacklist
            String responder = ChatColor.translateAlternateColorCodes('&', "&8[&cAntiSwear&8] &cBlocked words: ");
            reloadConfig();

            for (String someBW : getConfig().getStringList("blacklist")) {
                // Colour codes are translated on the growing string each pass, then once more when
                // sent.
                responder = ChatColor.translateAlternateColorCodes('&',responder + "&c, &a" + someBW);
            }
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', responder));
            return true;
        } else {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&cAntiSwear&8] &cSorry, you don't have permission!"));
            return true;
        }
    }
}
