// Stand-in for Minecraft 1.16.5: a matrix stack, only passed through.
package net.minecraft;

public class class_4587 {}
