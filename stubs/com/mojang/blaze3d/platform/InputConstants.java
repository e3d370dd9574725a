/* Stand-in for Minecraft's input constants: key codes, the unbound key included. */
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final Key UNKNOWN = new Key(-1);

    private InputConstants() {}

    public record Key(int getValue) {}
}
