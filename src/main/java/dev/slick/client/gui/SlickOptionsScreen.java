/*
 * Extends class_4667 with two helpers that feed the inherited field_51824 through method_20407.
 * addHeader wraps text in a private widget that only draws that text, and addRow passes two
 * widgets straight through. Subclasses call these while building their options, and each call adds
 * one entry.
 */
package dev.slick.client.gui;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.class_4667;
import net.minecraft.class_6381;
import net.minecraft.class_6382;

/**
 * Base screen for Slick's option pages, adding section headings and
 * two-column rows to the options list.
 */
public abstract class SlickOptionsScreen extends class_4667 {
    protected SlickOptionsScreen(class_437 lastScreen, class_315 options, class_2561 title) {
        super(lastScreen, options, title);
    }

    /** Adds a centered, inactive section heading spanning the row. */
    protected void addHeader(class_2561 text) {
        // The header goes in as the left widget with null on the right, so it stands alone in its
        // row.
        this.field_51824.method_20407(new Header(text), null);
    }

    /**
     * Fixed at 310 by 20, which equals two 150-wide controls plus 10; it is positioned at 0,0 and
     * placed by the list.
     */
    private static final class Header extends class_339 {
        Header(class_2561 text) {
            super(0, 0, 310, 20, text);
            this.field_22763 = false;
        }

        @Override
        protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick) {
            // With the 20-unit height, the text y is top + (20 - 9) / 2 + 1 = top + 6, because
            // integer division gives 5; x is the widget's horizontal center.
            class_327 font = class_310.method_1551().field_1772;
            // 9 is the font's line height
            graphics.method_27534(
                    font,
                    this.method_25369(),
                    this.method_46426() + this.method_25368() / 2,
                    this.method_46427() + (this.method_25364() - 9) / 2 + 1,
                    -1);
        }

        @Override
        protected void method_47399(class_6382 output) {
            // Reports the heading text under field_33788, so the widget still exposes its label
            // even though it draws no frame.
            output.method_37034(class_6381.field_33788, this.method_25369());
        }
    }

    /** Adds a row of up to two widgets. */
    protected void addRow(class_339 left, class_339 right) {
        // right may be null, as it is for the lone speed control in the settings screen and for
        // every header.
        this.field_51824.method_20407(left, right);
    }
}
