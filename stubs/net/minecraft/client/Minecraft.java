/* Stand-in for Minecraft's client: options, player, open screen, font, gui and window, with no game behind them. */
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;

    public final Options options = new Options();
    public final Font font = new Font();
    public final Gui gui = new Gui(this);
    private final Window window = new Window(960, 540, 2);
    public Player player;
    public Screen screen;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance == null ? new Minecraft() : instance;
    }

    public Window getWindow() {
        return window;
    }

    public void setScreen(Screen next) {
        if (screen != null) screen.removed();
        screen = next;
        if (next != null) next.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    /** One client tick; the game's own work is not rebuilt here. */
    public void tick() {
    }
}
