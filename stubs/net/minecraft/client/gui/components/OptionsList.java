/* Stand-in for Minecraft's options list: keeps its widgets in rows of one or two. */
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

public final class OptionsList {
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private final int center;
    private int rows;

    public OptionsList(int width) {
        this.center = width / 2;
    }

    public void addSmall(AbstractWidget left, AbstractWidget right) {
        int y = 32 + rows++ * 25;
        left.setPosition(center - 155, y);
        widgets.add(left);
        if (right != null) {
            right.setPosition(center + 5, y);
            widgets.add(right);
        }
    }

    public List<AbstractWidget> children() {
        return widgets;
    }
}
