/*
 * Tests ManiacLite through Host: start loads the client entrypoints once, reset reconnects and
 * closes any screen before each test, and run plays command lines, each followed by a tick,
 * returning what was sent meanwhile.
 */
package ru.velvivel.lite;

import static host.Host.*;
import static java.util.Arrays.asList;
import static net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.*;
import static org.junit.Assert.*;

import java.util.*;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_437;
import org.junit.*;

public class ManiacLiteTest {
    /**
     * HELLO is sent after the first state line of each connection.
     */
    static final String A = "maniacnight:action {\"a\":", HELLO = A + "\"hello\",\"arg\":\"lite-1.16.5\"}",
            LOBBY = "{\"v\":1,\"lobby\":true,\"open\":true}";

    @BeforeClass public static void start() throws Exception { load(); }

    @Before public void reset() {
        run("leave", "join");
        client.method_1507(null);
    }

    static List<String> run(String... lines) {
        SENT.clear();
        for (String l : lines) line(l);
        // Copied because the next run clears SENT.
        return new ArrayList<>(SENT);
    }

    static boolean lobbyOpen() { return client.field_1755 instanceof LobbyLiteScreen; }

    @Test public void loadRegisters() {
        // 77 is the code Host's key command presses.
        assertEquals(77, KeyBindingHelper.KEYS.get(0).code);
        assertTrue(RECEIVERS.containsKey(ManiacLite.STATE));
    }

    @Test public void snapshotAndHello() {
        // Four state lines yield one hello; neither the typed object nor the malformed text
        // replaces the stored second line.
        assertEquals(asList(HELLO), run("{\"v\":1}", "{\"v\":\"Ё\"}", "{\"type\":0,\"v\":3}", "{bad"));
        assertEquals("{\"v\":\"Ё\"}", ManiacLite.state.toString());
        assertEquals(asList(HELLO), run("leave", "join", "{}"));
    }

    @Test public void send() {
        ManiacLite.send("Ё", null);
        assertEquals(asList(A + "\"Ё\",\"arg\":\"\"}"), SENT);
        // After join plain the action channel is not accepted, so nothing is sent.
        assertEquals(asList(), run("join plain", "key", "click 1"));
    }

    @Test public void autoOpen() {
        // Neither the first line, lacking v, nor LOBBY while disconnected opens the lobby; the
        // next join does.
        run("{\"lobby\":true,\"open\":true}", "leave", LOBBY);
        assertNull(client.field_1755);
        run("join");
        assertTrue(lobbyOpen());
        client.method_1507(null);
        run(LOBBY);
        assertNull(client.field_1755);
        // A lobby state does not replace another open screen; esc closing it opens the lobby.
        client.method_1507(new class_437(null));
        run("{\"v\":1}", LOBBY);
        assertFalse(lobbyOpen());
        run("esc");
        assertTrue(lobbyOpen());
    }

    @Test public void key() {
        run("key");
        class_437 s = client.field_1755;
        run("key");
        assertTrue(lobbyOpen() && s == client.field_1755);
    }

    @Test public void screen() {
        run("key", "esc");
        // Two entries precede the buttons, so button i is entry i+2; with ready set, only one
        // does.
        client.field_1755.method_25394(null, 0, 0, 0);
        List<String> d = client.field_1755.drawn;
        assertEquals("button 0 61,24 304x20 §e▶ Готов к игре", d.get(2));
        assertEquals("button 10 215,146 150x20 Редактор карт", d.get(12));
        assertEquals("button 12 138,200 150x20 Закрыть", d.get(14));
        assertEquals(asList(A + "\"mapeditor\",\"arg\":\"\"}"), run("click 10"));
        assertEquals(asList(A + "\"ready\",\"arg\":\"1\"}"), run("key", "click 0"));
        assertEquals(asList(HELLO, A + "\"ready\",\"arg\":\"0\"}"), run("key", "{\"v\":1,\"ready\":true}", "click 0"));
        for (int i = 0; i < 12; i++) assertTrue(run("key", "click " + i).size() == 1 && !lobbyOpen());
        run("key");
        client.field_1755.method_25394(null, 0, 0, 0);
        assertEquals("button 0 61,24 304x20 §aГотов — нажмите, чтобы отменить", client.field_1755.drawn.get(1));
    }

    @Test public void disconnect() {
        // Leaving empties the stored state; LOBBY received before the next join still opens the
        // lobby after it.
        run(LOBBY, "leave");
        assertEquals("{}", ManiacLite.state.toString());
        client.method_1507(null);
        run(LOBBY, "join");
        assertTrue(lobbyOpen());
    }
}
