/*
 * Client-side entry point that keeps the latest lobby snapshot from the server and sends actions
 * back as JSON. Snapshots arrive on the STATE channel and are parsed on the client thread into the
 * shared state object, which the screen and tick handler read through active and bool. The first
 * accepted snapshot per connection answers with one hello carrying VERSION. Disconnecting clears
 * the state and both flags, so the next server starts fresh.
 */
package ru.velvivel.lite;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class ManiacLite implements ClientModInitializer {

    public static final class_2960 STATE = new class_2960("maniacnight", "state");
    public static final class_2960 ACTION = new class_2960("maniacnight", "action");
    public static final String VERSION = "lite-1.16.5";

    /**
     * The whole object is replaced on each snapshot rather than modified in place, so readers see
     * either the old or the new snapshot.
     */
    public static volatile JsonObject state = new JsonObject();

    private static boolean helloSent;
    private static boolean autoOpened;
    private static class_304 openKey;

    @Override
    public void onInitializeClient() {
        // Горячая клавиша M (код 77) — открыть меню лобби вручную.
        openKey = KeyBindingHelper.registerKeyBinding(new class_304("key.maniacnight.menu",
                class_3675.class_307.field_1668, 77, "key.categories.maniacnight"));

        ClientPlayNetworking.registerGlobalReceiver(STATE, (client, handler, buf, sender) -> {
            // The payload is decoded before the handoff, so the task passed to execute only holds
            // the String.
            byte[] b = new byte[buf.readableBytes()];
            buf.readBytes(b);
            String json = new String(b, StandardCharsets.UTF_8);
            client.execute(() -> receive(json));
        });

        // При отключении от сервера — забыть состояние лобби.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            state = new JsonObject();
            helloSent = false;
            autoOpened = false;
        });

        ClientTickEvents.END_CLIENT_TICK.register(ManiacLite::tick);
    }

    static void receive(String json) {
        // Malformed JSON or a non-object payload throws, is swallowed, and leaves the previous
        // state in place.
        try {
            JsonObject o = new JsonParser().parse(json).getAsJsonObject();
            if (o.has("type")) return;            // пакеты с полем type не являются состоянием лобби
            state = o;
            // Reset on disconnect, so the hello goes out once per connection.
            if (!helloSent) {
                helloSent = true;
                send("hello", VERSION);
            }
        } catch (Exception ignored) {
        }
    }

    /** true — сервер прислал лобби-снапшот (есть поле "v"). */
    public static boolean active() { return state.has("v"); }

    /**
     * A missing key counts as false: for {"lobby":true}, bool("lobby") is true and bool("open") is
     * false.
     */
    public static boolean bool(String k) { return state.has(k) && state.get(k).getAsBoolean(); }

    /** Отправить действие на сервер. Без канала — тихо игнорирует. */
    public static void send(String action, String arg) {
        if (!ClientPlayNetworking.canSend(ACTION)) return;
        JsonObject o = new JsonObject();
        o.addProperty("a", action);
        // A null argument becomes "", so send("ready","1") yields {"a":"ready","arg":"1"}.
        o.addProperty("arg", arg == null ? "" : arg);
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.writeBytes(o.toString().getBytes(StandardCharsets.UTF_8));
        ClientPlayNetworking.send(ACTION, buf);
    }

    private static void tick(class_310 mc) {
        if (mc.field_1724 == null || mc.field_1687 == null) return;
        // Авто-открытие меню при входе в лобби (один раз, пока игрок в лобби).
        if (active() && bool("lobby") && bool("open") && !autoOpened && mc.field_1755 == null) {
            autoOpened = true;
            mc.method_1507(new LobbyLiteScreen());
        }
        // Clearing the flag on leaving the lobby lets the menu open automatically again on the
        // next entry.
        if (!bool("lobby")) autoOpened = false;
        // M — открыть меню, когда никакой экран не открыт.
        while (openKey.method_1436()) {
            if (mc.field_1755 == null) mc.method_1507(new LobbyLiteScreen());
        }
    }
}
