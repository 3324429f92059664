// Stand-in host: does Fabric Loader's and the game's part and plays the lobby server from stdin.
package host;

import static net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.*;

import com.google.gson.*;
import java.io.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.*;

public class Host {
    public static final class_310 client = new class_310();

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        load();
        line("join");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String l; (l = in.readLine()) != null; SENT.clear()) {
            class_437 was = client.field_1755, s;
            if (!line(l.trim())) out.println("not understood, skipped: " + l);
            for (String p : SENT) out.println("server <- " + p);
            if ((s = client.field_1755) == was) continue;
            out.println(s == null ? "screen closed" : "screen opened: " + s.title);
            if (s == null) continue;
            s.method_25394(null, 0, 0, 0);
            s.drawn.forEach(d -> out.println("  " + d));
        }
    }

    /** Starts each class in fabric.mod.json's entrypoints.client. */
    public static void load() throws Exception {
        // Fabric Loader also accepts object entries with adapters and method references; this
        // reads only plain class-name strings.
        Reader r = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), "UTF-8");
        for (JsonElement c : new JsonParser().parse(r).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client"))
            ((ClientModInitializer) Class.forName(c.getAsString()).newInstance()).onInitializeClient();
    }

    /** Runs one command, then a tick; false if not understood. */
    public static boolean line(String l) {
        boolean ok = true;
        class_437 s = client.field_1755;
        try {
            if (l.startsWith("{")) receive(client, new class_2960("maniacnight", "state"), l);
            else if (l.equals("key")) KeyBindingHelper.KEYS.stream().filter(k -> k.code == 77).forEach(class_304::press);
            else if (l.startsWith("click ")) s.buttons.get(Integer.parseInt(l.substring(6))).press();
            else if (l.equals("esc")) {
                if (s != null && s.method_25421()) s.method_25419();
            } else if (l.equals("leave")) {
                // Fabric API passes the connection's network handler here; this host passes null.
                ClientPlayConnectionEvents.DISCONNECT.listeners.forEach(d -> d.onPlayDisconnect(null, client));
                client.field_1724 = client.field_1687 = null;
                ACCEPTED.clear();
            } else if (l.equals("join") || l.equals("join plain")) {
                client.field_1724 = client.field_1687 = new Object();
                ACCEPTED.clear();
                if (l.equals("join")) ACCEPTED.add(new class_2960("maniacnight", "action"));
            } else ok = false;
        } catch (RuntimeException e) {
            ok = false;
        }
        // One end-tick per command, even a failed one, while the game ticks twenty times a second.
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(t -> t.onEndTick(client));
        return ok;
    }
}
