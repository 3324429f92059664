// Stand-in for the Minecraft 1.16.5 client: a matrix stack, only passed through.
package net.minecraft;

public class class_4587 {}
