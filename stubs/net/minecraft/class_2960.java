// Stand-in for Minecraft 1.16.5: a channel identifier "namespace:path".
package net.minecraft;

public class class_2960 {
    private final String id;

    /**
     * No character check here, unlike Minecraft, which throws.
     */
    public class_2960(String namespace, String path) { id = namespace + ":" + path; }

    @Override public String toString() { return id; }
    @Override public boolean equals(Object o) { return o instanceof class_2960 && id.equals(o.toString()); }
    @Override public int hashCode() { return id.hashCode(); }
}
