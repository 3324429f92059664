// Stand-in for Minecraft 1.16.5: input key types.
package net.minecraft;

public class class_3675 {
    public enum class_307 { field_1668 }
}
