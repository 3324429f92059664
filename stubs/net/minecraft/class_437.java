// Stand-in for Minecraft 1.16.5: a screen; drawing records what is drawn in `drawn`.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2585 title;
    public final List<class_4185> buttons = new ArrayList<>();
    public final List<String> drawn = new ArrayList<>();
    public int field_22789, field_22790;
    public Object field_22793;
    private class_310 client;

    public class_437(class_2585 title) { this.title = title; }

    void init(class_310 client, int width, int height) {
        this.client = client;
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {}

    public <T extends class_4185> T method_25411(T b) { buttons.add(b); return b; }

    public void method_25419() { client.method_1507(null); }

    public boolean method_25421() { return true; }

    /**
     * Clears the record instead of drawing a background.
     */
    public void method_25420(class_4587 m) { drawn.clear(); }

    public void method_25300(class_4587 m, Object font, String s, int x, int y, int colour) {
        drawn.add(String.format("text %d,%d #%06X %s", x, y, colour, s));
    }

    /**
     * Records each button as text instead of drawing it.
     */
    public void method_25394(class_4587 m, int mouseX, int mouseY, float delta) {
        for (class_4185 b : buttons)
            drawn.add(String.format("button %d %d,%d %dx%d %s", buttons.indexOf(b), b.x, b.y, b.width, b.height, b.label));
    }
}
