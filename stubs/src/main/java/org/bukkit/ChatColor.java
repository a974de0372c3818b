// Stand-in for the game server's API.
package org.bukkit;

import java.util.regex.Pattern;

/**
 * Unlike Bukkit's enum, this stub has no colour constants.
 */
public final class ChatColor {

    public static String translateAlternateColorCodes(char alt, String text) {
        return Pattern.compile(Pattern.quote(alt + "") + "([0-9a-fk-or])", Pattern.CASE_INSENSITIVE).matcher(text)
                .replaceAll(code -> "\u00a7" + code.group(1).toLowerCase());
    }
}
