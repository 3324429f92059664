// Stand-in for Minecraft 1.16.5: a key binding that counts its presses.
package net.minecraft;

public class class_304 {
    public final int code;
    private int presses;

    public class_304(String name, class_3675.class_307 type, int code, String category) { this.code = code; }

    public void press() { presses++; }

    /** True once for each press since the last call. */
    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
