// Stand-in for Minecraft's loot ContextType.
package net.minecraft;

public class class_176 {}
