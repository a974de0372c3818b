/*
 * Drives the plug-in end to end through the stub server: each test deletes the saved config, feeds
 * lines on standard input and checks the captured output.
 */
package net.bridelio.antiswear;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class AntiSwearTest {
    static final Path CONFIG = Path.of("plugins/AntiSwear/config.yml");
    static final String BLOCKED = "] [AntiSwear] Please keep the chat clean.\n";

    @Before
    public void removeConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
    }

    static String run(String lines) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(printed));
        Server.main(null);
        // Removes each section sign together with the code character after it, leaving plain text
        // to compare.
        return printed.toString().replaceAll("\u00a7.", "");
    }

    @Test
    public void enablesAndBlocks() throws Exception {
        String printed = run("kid: hello\nkid: oh DAMN\n");
        assertTrue(Files.exists(CONFIG));
        assertTrue(printed.endsWith("<kid> hello\n[to kid" + BLOCKED));
    }

    @Test
    public void masks() throws Exception {
        run("");
        // The first run created this file; the edit turns every false into true before a fresh
        // plug-in reads it.
        Files.writeString(CONFIG, Files.readString(CONFIG).replace("false", "true"));
        assertTrue(run("kid: DAMN a heck\n").endsWith("<kid> D**N a h**k\n"));
    }

    @Test
    public void bypassesOperatorsButOneName() throws Exception {
        // Both players are operators, yet only boss's message gets through unchanged.
        assertTrue(run("op boss\nop exampleuser\nboss: damn\nexampleuser: damn\n").endsWith("<boss> damn\n[to exampleuser" + BLOCKED));
    }

    @Test
    public void listsBlockedWords() throws Exception {
        // The same command comes from the console, an operator and a plain player; only the last
        // is refused.
        assertTrue(run("antiswear\nop boss\nboss: /antiswear\nkid: /antiswear\n").contains("Blocked words:\n, damn, heck\n"
                + "[to boss] [AntiSwear] Blocked words: , damn, heck\n[to kid] [AntiSwear] Sorry, you don't have permission!\n"));
    }
}
