// Stand-in for Minecraft 1.16.5: a button that runs its action when pressed.
package net.minecraft;

public class class_4185 {
    public interface PressAction { void onPress(class_4185 button); }

    /**
     * Final here; Minecraft lets these be changed.
     */
    public final int x, y, width, height;
    public final class_2585 label;
    private final PressAction action;

    public class_4185(int x, int y, int width, int height, class_2585 label, PressAction action) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.label = label;
        this.action = action;
    }

    public void press() { action.onPress(this); }
}
