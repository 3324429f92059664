// Stand-in for Minecraft 1.16.5: the client, its world and its open screen.
package net.minecraft;

public class class_310 {
    public Object field_1724, field_1687;
    public class_437 field_1755;

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    /** The host is the client thread, so the task runs now. */
    public void execute(Runnable task) { task.run(); }
}
