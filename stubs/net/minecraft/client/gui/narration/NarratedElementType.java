/* Stand-in for Minecraft's narration element kinds. */
package net.minecraft.client.gui.narration;

public enum NarratedElementType { TITLE, POSITION, HINT, USAGE }
