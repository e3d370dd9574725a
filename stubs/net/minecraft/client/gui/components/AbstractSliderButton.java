/* Stand-in for Minecraft's slider: a value from 0 to 1 that the subclass applies and shows. */
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    /** Moves the handle to {@code fraction}, as dragging it does. */
    public void setValue(double fraction) {
        double old = value;
        value = Math.max(0.0, Math.min(1.0, fraction));
        if (old != value) applyValue();
        updateMessage();
    }

    public double getValue() {
        return value;
    }

    @Override
    protected void renderWidget(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Minecraft draws the slider track, the handle and the message; this stub records one
        // black fill over the bounds.
        graphics.fill(getX(), getY(), getX() + getWidth(), getY() + getHeight(), 0xFF000000);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) {
        output.add(NarratedElementType.TITLE, getMessage());
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();
}
