/*
 * Extends OptionsSubScreen with two helpers that feed the inherited list through addSmall.
 * addHeader wraps text in a private widget that only draws that text, and addRow passes two
 * widgets straight through. Subclasses call these while building their options, and each call adds
 * one entry.
 */
package dev.slick.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;

/**
 * Base screen for Slick's option pages, adding section headings and
 * two-column rows to the options list.
 */
public abstract class SlickOptionsScreen extends OptionsSubScreen {
    protected SlickOptionsScreen(Screen lastScreen, Options options, Component title) {
        super(lastScreen, options, title);
    }

    /** Adds a centered, inactive section heading spanning the row. */
    protected void addHeader(Component text) {
        // The header goes in as the left widget with null on the right, so it stands alone in its
        // row.
        this.list.addSmall(new Header(text), null);
    }

    /**
     * Fixed at 310 by 20, which equals two 150-wide controls plus 10; it is positioned at 0,0 and
     * placed by the list.
     */
    private static final class Header extends AbstractWidget {
        Header(Component text) {
            super(0, 0, 310, 20, text);
            this.active = false;
        }

        @Override
        protected void renderWidget(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
            // With the 20-unit height and the font's 9-unit line height, the text y is
            // top + (20 - 9) / 2 + 1 = top + 6, because integer division gives 5; x is the widget's
            // horizontal center.
            Font font = Minecraft.getInstance().font;
            graphics.drawCenteredString(
                    font,
                    this.getMessage(),
                    this.getX() + this.getWidth() / 2,
                    this.getY() + (this.getHeight() - font.lineHeight) / 2 + 1,
                    -1);
        }

        @Override
        protected void updateWidgetNarration(NarrationElementOutput output) {
            // Reports the heading text under TITLE, so the widget still exposes its label
            // even though it draws no frame.
            output.add(NarratedElementType.TITLE, this.getMessage());
        }
    }

    /** Adds a row of up to two widgets. */
    protected void addRow(AbstractWidget left, AbstractWidget right) {
        // right may be null, as it is for the lone speed control in the settings screen and for
        // every header.
        this.list.addSmall(left, right);
    }
}
